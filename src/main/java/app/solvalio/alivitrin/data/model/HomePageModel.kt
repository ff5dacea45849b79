/*
 * Holds the home page payload as Moshi maps it from JSON: banner, brand and product lists read
 * from snake_case keys, plus one popup banner.
 */
package app.solvalio.alivitrin.data.model

import com.squareup.moshi.Json

/**
 * Only popup is declared nullable; every list field is non-null, and bottomBanners reads the key
 * bottom_banners_arr.
 */
data class HomePageModel(
    @Json(name = "banners")
    val banners: List<Banner>,
    @Json(name = "bottom_banners_arr")
    val bottomBanners: List<Banner>,
    @Json(name = "best_brands")
    val bestBrands: List<Brand>,
    @Json(name = "bestselling_brands")
    val bestsellingBrands: List<Brand>,
    @Json(name = "new_brands")
    val newBrands: List<Brand>,
    @Json(name = "bestselling_products")
    val bestsellingProducts: List<Product>,
    @Json(name = "discount_products")
    val discountProducts: List<Product>,
    @Json(name = "new_products")
    val newProducts: List<Product>,
    @Json(name = "sliders")
    val sliders: List<Banner>,
    @Json(name = "special_brands")
    val specialBrands: List<Brand>,
    @Json(name = "special_products")
    val specialProducts: List<Product>,
    @Json(name = "popup")
    val popup: Banner?
)
