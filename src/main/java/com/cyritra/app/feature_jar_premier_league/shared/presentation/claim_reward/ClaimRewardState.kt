package com.cyritra.app.feature_jar_premier_league.shared.presentation.claim_reward

/** The claim-reward screen's state: the reward to celebrate, once it is known. */
data class ClaimRewardState(val rewardData: ClaimRewardData? = null)

/** The reward's celebration animation and its message. */
data class ClaimRewardData(val lottieUrl: String?, val message: String?)
