// Run by gmavenplus in initialize (see pom.xml). Maven keeps AARs off the class paths and Debian's
// aapt is aapt1, so this unpacks each AAR, puts its classes.jar on the class paths, rewrites the
// resources that aapt1 rejects, runs aapt for R and the resource apk, and tells Robolectric where
// they are.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile

def rewriteValues(File res) {
    def files = []
    res.eachFileRecurse { if (it.name.endsWith('.xml')) files << it }
    def macros = [:]
    files.each { f -> (f.text =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { macros[it[1]] = it[2] } }
    files.each { f ->
        def text = f.text
        def fixed = text.replaceAll(/<macro name="[^"]+">[^<]*<\/macro>/, '')
            .replaceAll(/@macro\/([\w.]+)/) { all, name -> macros[name] }
            .replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            .replaceAll(/(<attr name="android:[^"]+")\s+format="[^"]*"/, '$1')
            .replaceAll(/<attr format="[^"]*" (name="android:[^"]+")/, '<attr $1')
            .replaceAll(/<dimen name="([^"]+)">([^<]*%)<\/dimen>/, '<item type="dimen" format="fraction" name="$1">$2</item>')
        if (fixed != text) f.text = fixed
    }
}

def target = new File(project.build.directory)
def base = project.basedir
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
def resDirs = []
def packages = ['photopicker']
def ids = new TreeSet()
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(target, "aar/${a.groupId}-${a.artifactId}")
    if (!dir.exists()) {
        def zip = new ZipFile(a.file)
        zip.entries().findAll { !it.directory && it.name ==~ /classes\.jar|R\.txt|AndroidManifest\.xml|res\/.*/ }.each { e ->
            def out = new File(dir, e.name)
            out.parentFile.mkdirs()
            out.bytes = zip.getInputStream(e).bytes
        }
        zip.close()
        if (new File(dir, 'res').exists()) rewriteValues(new File(dir, 'res'))
    }
    a.file = new File(dir, 'classes.jar')
    a.artifactHandler = jarHandler
    if (new File(dir, 'res').exists()) resDirs << new File(dir, 'res').path
    def rTxt = new File(dir, 'R.txt')
    if (rTxt.exists() && rTxt.length() > 0) {
        packages << (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
        rTxt.eachLine { line -> def m = line =~ /^int id (\S+) /; if (m) ids << m[0][1] }
    }
}

// aapt1 refuses @id/x before @+id/x, so every id that the AARs name is declared up front.
def idsRes = new File(target, 'aar-ids/res')
new File(idsRes, 'values').mkdirs()
new File(idsRes, 'values/ids.xml').text = '<resources>\n' + ids.collect { "<item type=\"id\" name=\"$it\"/>\n" }.join('') + '</resources>\n'

def rDir = new File(target, 'generated-sources/r')
rDir.mkdirs()
def manifest = "$base/src/main/AndroidManifest.xml"
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest, '-S', "$base/src/main/res"]
resDirs.each { cmd += ['-S', it] }
cmd += ['-S', idsRes.path, '-I', "$target/android-all-14.jar", '--extra-packages', packages.join(':'),
        '-J', rDir.path, '-F', "$target/resources.ap_"]
def aapt = cmd.execute()
aapt.waitForProcessOutput(System.out, System.err)
if (aapt.exitValue() != 0) throw new IllegalStateException('aapt failed: ' + cmd.join(' '))

project.addCompileSourceRoot(rDir.path)
project.addCompileSourceRoot("$base/stubs")
def config = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = "android_merged_manifest=$manifest\nandroid_resource_apk=$target/resources.ap_\n"
