/*
 * Pairs a dashboard carousel with its items and a loaded flag; attachData returns a filled copy.
 * isType matches carousels by type, and custom carousels also by id, so two custom rows are not
 * mistaken for each other.
 */
package tv.melnolia.android.ui.dashboard

import tv.melnolia.common.model.entity.CarouselItem
import tv.melnolia.common.model.entity.CarouselType
import tv.melnolia.common.model.entity.DashboardCarousel

data class CarouselHolder(
    val carousel: DashboardCarousel,
    val data: List<CarouselItem>,
    val dataLoaded: Boolean = false,
) {
    fun attachData(data: List<CarouselItem>) = copy(data = data, dataLoaded = true)

    fun isType(carousel: DashboardCarousel) = this.carousel.carouselType == carousel.carouselType &&
        (carousel.carouselType != CarouselType.Custom || this.carousel.id == carousel.id)
}
