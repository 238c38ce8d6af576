/*
 * Shows a bottom sheet with three photo-source options: take a photo, pick media, or pick a
 * document. The init block inflates the layout, looks up the option views, applies custom titles
 * and then binds the listeners. Each click forwards to the PhotoSourceAction and dismisses the
 * sheet.
 */
package photopicker

import android.content.Context
import android.net.Uri
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class PhotoSourceDialog(
    context: Context,
    inputPhotoTaken: Uri,
    titles: List<String?>,
    action: PhotoSourceAction
) : BottomSheetDialog(
    context
) {

    private val takePhotoView: TextView?
    private val selectMediaView: TextView?
    private val selectDocumentView: TextView?

    init {
        setContentView(R.layout.photo_source_options)
        takePhotoView = findViewById(R.id.take_photo_option)
        selectMediaView = findViewById(R.id.select_media_option)
        selectDocumentView = findViewById(R.id.select_document_option)
        // This must run after the findViewById calls, since it writes to those views.
        setTitles(titles)
        bindClickListeners(inputPhotoTaken, action)
        setCancelable(true)
    }

    private fun bindClickListeners(uri: Uri, action: PhotoSourceAction) {
        // Only the take-photo option receives the constructor's Uri; the other callbacks take no
        // argument.
        takePhotoView?.setOnClickListener {
            action.onTakePhotoClicked(uri)
            dismiss()
        }
        selectMediaView?.setOnClickListener {
            action.onSelectMediaClicked()
            dismiss()
        }
        selectDocumentView?.setOnClickListener {
            action.onSelectDocumentClicked()
            dismiss()
        }
    }

    private fun setTitles(list: List<String?>) {
        // Titles are matched by position 0, 1 and 2. Missing or null entries keep the layout's
        // text.
        list.getOrNull(0)?.let { takePhotoView?.text = it }
        list.getOrNull(1)?.let { selectMediaView?.text = it }
        list.getOrNull(2)?.let { selectDocumentView?.text = it }
    }

    fun showDialog() {
        // This avoids calling show() again while the sheet is already visible.
        if (!isShowing) {
            show()
        }
    }

    companion object
}
