package photopicker

import android.net.Uri

/** What the caller of [PhotoSourceDialog] does with the chosen source. */
interface PhotoSourceAction {
    fun onTakePhotoClicked(uri: Uri)
    fun onSelectMediaClicked()
    fun onSelectDocumentClicked()
}
