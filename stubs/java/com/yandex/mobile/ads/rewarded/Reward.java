// Stand-in for the Yandex reward given to onRewarded.
package com.yandex.mobile.ads.rewarded;

/**
 * Has no amount or type here, unlike Yandex's Reward.
 */
public class Reward {
}
