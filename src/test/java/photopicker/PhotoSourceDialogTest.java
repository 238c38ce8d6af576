/*
 * Checks that the photo source dialog hands each option's choice to the PhotoSourceAction and then
 * closes, and that the titles list replaces the option texts. The recording action appends one
 * string per callback to calls, so a single list comparison checks both which callbacks ran and in
 * what order.
 */
package photopicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoSourceDialogTest {
    private final List<String> calls = new ArrayList<>();
    private final Uri photo = Uri.parse("content://photos/1");

    private final PhotoSourceAction action = new PhotoSourceAction() {
        @Override
        public void onTakePhotoClicked(Uri uri) {
            calls.add("take " + uri);
        }

        @Override
        public void onSelectMediaClicked() {
            calls.add("media");
        }

        @Override
        public void onSelectDocumentClicked() {
            calls.add("document");
        }
    };

    private PhotoSourceDialog show(String... titles) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Titles map by position: the first replaces the take-photo text and the second the media
        // text, and a null entry keeps the default text.
        PhotoSourceDialog dialog = new PhotoSourceDialog(activity, photo, Arrays.asList(titles), action);
        dialog.showDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void eachOptionHandsItsChoiceOnAndCloses() {
        int[] options = {R.id.take_photo_option, R.id.select_media_option, R.id.select_document_option};
        for (int option : options) {
            // Each option gets a new dialog, because each click closes the dialog it came from.
            PhotoSourceDialog dialog = show();
            dialog.findViewById(option).performClick();
            assertFalse(dialog.isShowing());
        }
        // Only the take-photo callback receives the Uri the dialog was built with.
        assertEquals(List.of("take " + photo, "media", "document"), calls);
    }

    @Test
    public void titlesReplaceTheTexts() {
        PhotoSourceDialog dialog = show("Camera", null);
        assertEquals("Camera", ((TextView) dialog.findViewById(R.id.take_photo_option)).getText().toString());
        assertEquals("Select media", ((TextView) dialog.findViewById(R.id.select_media_option)).getText().toString());
    }
}
