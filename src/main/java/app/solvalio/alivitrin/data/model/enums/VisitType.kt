/*
 * The constants are lowercase, so each name property gives slider, banner or popup as written.
 */
package app.solvalio.alivitrin.data.model.enums

enum class VisitType { slider, banner, popup }
