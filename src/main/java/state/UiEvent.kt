package state

import dialog.SavedImageDialogFragment.Tool

/**
 * A one-shot event for the screen on top, handed over at RESUMED (AppState.uiEventDeliveryGate).
 */
sealed class UiEvent {
    /** A tool was started on the current image. */
    data class OpenTool(val tool: Tool) : UiEvent()
}
