/*
 * Params can only be made through Builder, because the constructor is private, and initWith reads
 * its fields internally. Builder starts from the api key with every flag false and the indicator
 * at MIDDLE_RIGHT, and each setter returns the builder so calls can be chained.
 */
package com.pollfish.builder

/**
 * The host app's settings for initWith, made through [Builder].
 */
class Params private constructor(
    internal val apiKey: String,
    internal val releaseMode: Boolean,
    internal val indicatorPosition: Position,
    internal val offerwallMode: Boolean,
    internal val rewardMode: Boolean,
) {

    class Builder(private val apiKey: String) {
        private var releaseMode = false
        private var indicatorPosition = Position.MIDDLE_RIGHT
        private var offerwallMode = false
        private var rewardMode = false

        fun releaseMode(releaseMode: Boolean) = apply { this.releaseMode = releaseMode }

        fun indicatorPosition(position: Position) = apply { indicatorPosition = position }

        fun offerwallMode(offerwallMode: Boolean) = apply { this.offerwallMode = offerwallMode }

        fun rewardMode(rewardMode: Boolean) = apply { this.rewardMode = rewardMode }

        /**
         * Each build copies the current values into a new Params, so one builder can make several.
         */
        fun build() = Params(apiKey, releaseMode, indicatorPosition, offerwallMode, rewardMode)
    }
}
