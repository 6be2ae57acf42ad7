package ads

/**
 * Where an ad is shown, by the name the ads config uses for it.
 */
data class AdPlacement(val name: String)
