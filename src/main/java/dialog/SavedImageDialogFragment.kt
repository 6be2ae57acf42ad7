/*
 * Shows a finished image with its size and offers another tool, a new image, sharing, home or
 * close. The caller sets the image, size, current tool and callbacks before the view is created,
 * because onViewCreated reads them once. The tool list holds every Tool except the current one,
 * drawn by Epoxy in a two-column grid, and its clicks come back through onServiceClick.
 */
package dialog

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import app.remove.ui.PositionComparator
import app.remove.ui.ServiceListModelBuilder
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.data.SnapService
import ixvelio.app.remove.R

/**
 * The saved-image popup: the image and its size, the other tools to continue with, a new image,
 * share, home and close.
 */
class SavedImageDialogFragment : DialogFragment(), app.remove.ui.ServiceClickListener {
    /**
     * Each constant's name goes out as the service string and comes back through valueOf, so both
     * ends follow a rename.
     */
    enum class Tool(val labelRes: Int) {
        REMOVE_OBJECTS(R.string.tool_remove_objects),
        ENHANCE(R.string.tool_enhance),
        ANIME(R.string.tool_anime),
        RESTYLE(R.string.tool_restyle)
    }

    var imageUri: Uri? = null
    var imageSize: Pair<Int, Int>? = null
    var tool: Tool = Tool.RESTYLE
    var onToolClick: (Tool) -> Unit = {}
    var onNewImage: () -> Unit = {}
    var onShare: () -> Unit = {}
    var onGoHome: () -> Unit = {}
    var onClose: () -> Unit = {}

    /** A service of the list: the popup closes and the chosen tool takes the image. */
    override fun onServiceClick(service: SnapService) {
        dismiss()
        // valueOf throws IllegalArgumentException for a string that is not a Tool name; the list
        // built in onViewCreated holds only Tool names.
        onToolClick(Tool.valueOf(service.service))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CenterDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_saved_image, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.requireViewById<ImageView>(view, R.id.ivImage).setImageURI(imageUri)
        ViewCompat.requireViewById<TextView>(view, R.id.tvSize).text =
            imageSize?.let { (width, height) -> getString(R.string.popup_saved_image_size, width, height) }.orEmpty()
        // With the default RESTYLE this gives REMOVE_OBJECTS 0, ENHANCE 1 and ANIME 2, each with
        // its ordinal as the second argument.
        val services = Tool.values().filter { it != tool }.map { SnapService(it.name, it.ordinal) }
        ViewCompat.requireViewById<EpoxyRecyclerView>(view, R.id.layoutTools).apply {
            layoutManager = GridLayoutManager(context, 2)
            @Suppress("UNCHECKED_CAST")
            withModels(ServiceListModelBuilder(services.sortedWith(PositionComparator()), this@SavedImageDialogFragment) as EpoxyController.() -> Unit)
        }
        ViewCompat.requireViewById<View>(view, R.id.btnNewImage).setOnClickListener {
            dismiss()
            onNewImage()
        }
        // Share alone leaves the popup open; the other buttons dismiss it before calling back.
        ViewCompat.requireViewById<View>(view, R.id.btnShare).setOnClickListener { onShare() }
        ViewCompat.requireViewById<View>(view, R.id.btnHome).setOnClickListener {
            dismiss()
            onGoHome()
        }
        ViewCompat.requireViewById<View>(view, R.id.btnClose).setOnClickListener {
            dismiss()
            onClose()
        }
    }
}
