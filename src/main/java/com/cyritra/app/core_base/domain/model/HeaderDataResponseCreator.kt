/*
 * Rebuilds SavingsGoalResponse.HeaderDataResponse from a Parcel by reading values in a fixed
 * order: the title string, a flagged Infographic, a flagged list of SavingsGoalCtaResponse, then
 * the body text and the sub-category id. Parcel reads are positional, so the writing side must
 * emit the same values in exactly this order and format.
 */
package com.cyritra.app.core_base.domain.model

object HeaderDataResponseCreator : android.os.Parcelable.Creator<com.cyritra.app.core_base.domain.model.SavingsGoalResponse.HeaderDataResponse> {
  override fun createFromParcel(source: android.os.Parcel): com.cyritra.app.core_base.domain.model.SavingsGoalResponse.HeaderDataResponse {
    val _categoryTitle: kotlin.String? = source.readString()

    // A zero int means null. Any other value means an Infographic's parcel data follows.
    val _info: com.cyritra.app.core_base.domain.model.card_library.Infographic? = if (source.readInt() == 0) null else com.cyritra.app.core_base.domain.model.card_library.Infographic.CREATOR.createFromParcel(source)

    // A zero flag marks a null list; otherwise the size and the items follow
    val _list = if (source.readInt() == 0) null else {
      val _size = source.readInt()
      // Presized to the count that was read. Each item is then read in turn from the same parcel
      // position.
      kotlin.collections.ArrayList<com.cyritra.app.core_base.domain.model.SavingsGoalCtaResponse>(_size).apply {
        repeat(_size) { add(com.cyritra.app.core_base.domain.model.SavingsGoalCtaResponse.CREATOR.createFromParcel(source)) }
      }
    }

    val _bodyText = source.readString()
    val _contentSubCategoryId = source.readString()

    return com.cyritra.app.core_base.domain.model.SavingsGoalResponse.HeaderDataResponse(
      _categoryTitle,
      _info,
      _list,
      _bodyText,
      _contentSubCategoryId
    )
  }

  /**
   * Returns an all-null array of the requested size.
   */
  override fun newArray(size: kotlin.Int): Array<com.cyritra.app.core_base.domain.model.SavingsGoalResponse.HeaderDataResponse?> = kotlin.arrayOfNulls(size)
}
