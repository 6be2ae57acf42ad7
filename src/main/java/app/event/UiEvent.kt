package app.event

/** Events the enhance screen's view model sends to its screen. */
sealed class UiEvent {
    /** The screen was reset and asks the picker for a new image. */
    object PickNewImage : UiEvent()
}
