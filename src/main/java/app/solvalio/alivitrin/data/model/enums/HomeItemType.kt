/*
 * Tags each kind of home section with a fixed integer id.
 */
package app.solvalio.alivitrin.data.model.enums

/**
 * Ids run from 1 to 13, each equal to the entry's ordinal plus one.
 */
enum class HomeItemType(val id: Int) {
    SPECIAL_BRANDS(1),
    BEST_BRANDS(2),
    BESTSELLING_BRANDS(3),
    NEW_PRODUCTS(4),
    SPECIAL_PRODUCTS(5),
    BESTSELLING_PRODUCTS(6),
    DISCOUNT_PRODUCTS(7),
    BANNERS(8),
    SLIDERS(9),
    POPUP(10),
    TITLE(11),
    NEW_BRANDS(12),
    BOTTOM_BANNER(13)
}
