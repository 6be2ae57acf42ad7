/*
 * Turns a list of albums into one Epoxy row per album and passes the album of a tapped row to an
 * optional selection listener. Callers store the list with setAlbums and then ask for a model
 * build; buildModels reads the field at that moment, so a list changed later shows only after
 * another build. Each click goes through handleAlbumClick, which reads the listener when the tap
 * happens, so a listener set after the build still receives clicks.
 */
package ixvelio.app.remove.screen.picker;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;

import java.util.Collections;
import java.util.List;

import media.Album;

import models.AlbumItemModel;
import models.AlbumItemModelBase;

public final class AlbumPickerController extends EpoxyController {

	public interface AlbumSelectionListener {

		void onAlbumSelected(Album album);

	}

	private List<Album> albums;

	private AlbumSelectionListener listener;

	public static void onAlbumClicked(
			AlbumPickerController controller, AlbumItemModel model,
			AlbumItemModelBase.Holder holder, View view, int position) {
		handleAlbumClick(controller, model, holder, view, position);
	}

	public AlbumPickerController() {
		// Starts with an empty list so a model build before setAlbums produces no rows instead of
		// failing on null.
		albums = Collections.emptyList();
	}

	private static final void handleAlbumClick(AlbumPickerController controller,
	                                           AlbumItemModel model, AlbumItemModelBase.Holder holder, View view,
	                                           int position) {
		// The listener is read on each tap, not captured at build time; with none set the tap is
		// silently dropped.
		AlbumSelectionListener selectionListener = controller.listener;
		if (selectionListener != null) {
			Album selected = model.album();
			selectionListener.onAlbumSelected(selected);
		}
	}

	@Override
	public void buildModels() {
		for (Album albumItem : this.albums) {
			AlbumItemModel model = new AlbumItemModel();
			// The album id is the model id, so two albums with the same name get ids of their own.
			model.id(albumItem.id);
			model.album(albumItem);
			model.clickListener((clickedModel, holder, view, position) -> handleAlbumClick(this, clickedModel, holder,
					view, position));
			model.addTo(this);
		}
	}

	public final List<Album> getAlbums() {
		return this.albums;
	}

	public final AlbumSelectionListener getListener() {
		return listener;
	}

	/**
	 * The list is stored as given, not copied, and a null list makes the next buildModels throw
	 * when it loops over the field.
	 */
	public final void setAlbums(List<Album> albums) {
		this.albums = albums;
	}

	public final void setListener(AlbumSelectionListener albumSelectionListener) {
		listener = albumSelectionListener;
	}
}
