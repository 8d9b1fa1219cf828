package com.cyritra.app.core_base.shared.data.dto

import kotlinx.serialization.Serializable

/** Models of the *Companion serializers here; nothing reads a field of them, so they have none. */

private const val PKG = "com.cyritra.app.core_base.shared.data.dto."

@Serializable(with = BannerActionDtoSerializer::class) class BannerActionDto
object BannerActionDtoSerializer : FieldlessSerializer<BannerActionDto>(PKG + "BannerActionDto", ::BannerActionDto)

@Serializable(with = CardDtoSerializer::class) class CardDto
object CardDtoSerializer : FieldlessSerializer<CardDto>(PKG + "CardDto", ::CardDto)

@Serializable(with = ClaimableRewardDtoSerializer::class) class ClaimableRewardDto
object ClaimableRewardDtoSerializer : FieldlessSerializer<ClaimableRewardDto>(PKG + "ClaimableRewardDto", ::ClaimableRewardDto)

@Serializable(with = CouponCardDtoSerializer::class) class CouponCardDto
object CouponCardDtoSerializer : FieldlessSerializer<CouponCardDto>(PKG + "CouponCardDto", ::CouponCardDto)

@Serializable(with = CouponListDtoSerializer::class) class CouponListDto
object CouponListDtoSerializer : FieldlessSerializer<CouponListDto>(PKG + "CouponListDto", ::CouponListDto)

@Serializable(with = CreatePaymentResponseDtoSerializer::class) class CreatePaymentResponseDto
object CreatePaymentResponseDtoSerializer : FieldlessSerializer<CreatePaymentResponseDto>(PKG + "CreatePaymentResponseDto", ::CreatePaymentResponseDto)

@Serializable(with = DailyJarWinnerInfoResponseDtoSerializer::class) class DailyJarWinnerInfoResponseDto
object DailyJarWinnerInfoResponseDtoSerializer : FieldlessSerializer<DailyJarWinnerInfoResponseDto>(PKG + "DailyJarWinnerInfoResponseDto", ::DailyJarWinnerInfoResponseDto)

@Serializable(with = DetailDtoSerializer::class) class DetailDto
object DetailDtoSerializer : FieldlessSerializer<DetailDto>(PKG + "DetailDto", ::DetailDto)

@Serializable(with = DetailsDtoSerializer::class) class DetailsDto
object DetailsDtoSerializer : FieldlessSerializer<DetailsDto>(PKG + "DetailsDto", ::DetailsDto)

@Serializable(with = DetailsPointDtoSerializer::class) class DetailsPointDto
object DetailsPointDtoSerializer : FieldlessSerializer<DetailsPointDto>(PKG + "DetailsPointDto", ::DetailsPointDto)

@Serializable(with = DividerViewDtoSerializer::class) class DividerViewDto
object DividerViewDtoSerializer : FieldlessSerializer<DividerViewDto>(PKG + "DividerViewDto", ::DividerViewDto)

@Serializable(with = DropDownDtoSerializer::class) class DropDownDto
object DropDownDtoSerializer : FieldlessSerializer<DropDownDto>(PKG + "DropDownDto", ::DropDownDto)

@Serializable(with = FailRewardDtoSerializer::class) class FailRewardDto
object FailRewardDtoSerializer : FieldlessSerializer<FailRewardDto>(PKG + "FailRewardDto", ::FailRewardDto)

@Serializable(with = GetOrdersResponseDtoSerializer::class) class GetOrdersResponseDto
object GetOrdersResponseDtoSerializer : FieldlessSerializer<GetOrdersResponseDto>(PKG + "GetOrdersResponseDto", ::GetOrdersResponseDto)

@Serializable(with = GetPaymentStatusResponseDtoSerializer::class) class GetPaymentStatusResponseDto
object GetPaymentStatusResponseDtoSerializer : FieldlessSerializer<GetPaymentStatusResponseDto>(PKG + "GetPaymentStatusResponseDto", ::GetPaymentStatusResponseDto)

@Serializable(with = InProgressDetailDtoSerializer::class) class InProgressDetailDto
object InProgressDetailDtoSerializer : FieldlessSerializer<InProgressDetailDto>(PKG + "InProgressDetailDto", ::InProgressDetailDto)

@Serializable(with = MultipleDetailDtoSerializer::class) class MultipleDetailDto
object MultipleDetailDtoSerializer : FieldlessSerializer<MultipleDetailDto>(PKG + "MultipleDetailDto", ::MultipleDetailDto)

@Serializable(with = NotWinningRewardDetailDtoSerializer::class) class NotWinningRewardDetailDto
object NotWinningRewardDetailDtoSerializer : FieldlessSerializer<NotWinningRewardDetailDto>(PKG + "NotWinningRewardDetailDto", ::NotWinningRewardDetailDto)

@Serializable(with = NotWinningTransactionDtoSerializer::class) class NotWinningTransactionDto
object NotWinningTransactionDtoSerializer : FieldlessSerializer<NotWinningTransactionDto>(PKG + "NotWinningTransactionDto", ::NotWinningTransactionDto)

@Serializable(with = PowerUpRewardsKnowMoreDtoSerializer::class) class PowerUpRewardsKnowMoreDto
object PowerUpRewardsKnowMoreDtoSerializer : FieldlessSerializer<PowerUpRewardsKnowMoreDto>(PKG + "PowerUpRewardsKnowMoreDto", ::PowerUpRewardsKnowMoreDto)

@Serializable(with = PowerUpUserRewardsDtoSerializer::class) class PowerUpUserRewardsDto
object PowerUpUserRewardsDtoSerializer : FieldlessSerializer<PowerUpUserRewardsDto>(PKG + "PowerUpUserRewardsDto", ::PowerUpUserRewardsDto)

@Serializable(with = RewardsItemDtoSerializer::class) class RewardsItemDto
object RewardsItemDtoSerializer : FieldlessSerializer<RewardsItemDto>(PKG + "RewardsItemDto", ::RewardsItemDto)

@Serializable(with = RewardsListDtoSerializer::class) class RewardsListDto
object RewardsListDtoSerializer : FieldlessSerializer<RewardsListDto>(PKG + "RewardsListDto", ::RewardsListDto)

@Serializable(with = SaveInGoldKnowMoreDtoSerializer::class) class SaveInGoldKnowMoreDto
object SaveInGoldKnowMoreDtoSerializer : FieldlessSerializer<SaveInGoldKnowMoreDto>(PKG + "SaveInGoldKnowMoreDto", ::SaveInGoldKnowMoreDto)

@Serializable(with = SuccessRewardDetailDtoSerializer::class) class SuccessRewardDetailDto
object SuccessRewardDetailDtoSerializer : FieldlessSerializer<SuccessRewardDetailDto>(PKG + "SuccessRewardDetailDto", ::SuccessRewardDetailDto)

@Serializable(with = SuccessRewardDtoSerializer::class) class SuccessRewardDto
object SuccessRewardDtoSerializer : FieldlessSerializer<SuccessRewardDto>(PKG + "SuccessRewardDto", ::SuccessRewardDto)

@Serializable(with = UserRewardDtoSerializer::class) class UserRewardDto
object UserRewardDtoSerializer : FieldlessSerializer<UserRewardDto>(PKG + "UserRewardDto", ::UserRewardDto)

@Serializable(with = UserRewardKnowMoreDtoSerializer::class) class UserRewardKnowMoreDto
object UserRewardKnowMoreDtoSerializer : FieldlessSerializer<UserRewardKnowMoreDto>(PKG + "UserRewardKnowMoreDto", ::UserRewardKnowMoreDto)

@Serializable(with = WinningTransactionDtoSerializer::class) class WinningTransactionDto
object WinningTransactionDtoSerializer : FieldlessSerializer<WinningTransactionDto>(PKG + "WinningTransactionDto", ::WinningTransactionDto)

@Serializable(with = YourPrizeKnowMoreDtoSerializer::class) class YourPrizeKnowMoreDto
object YourPrizeKnowMoreDtoSerializer : FieldlessSerializer<YourPrizeKnowMoreDto>(PKG + "YourPrizeKnowMoreDto", ::YourPrizeKnowMoreDto)

@Serializable(with = YourRewardsKnowMoreDtoSerializer::class) class YourRewardsKnowMoreDto
object YourRewardsKnowMoreDtoSerializer : FieldlessSerializer<YourRewardsKnowMoreDto>(PKG + "YourRewardsKnowMoreDto", ::YourRewardsKnowMoreDto)
