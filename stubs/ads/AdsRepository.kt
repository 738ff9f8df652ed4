// Stand-in for the ad service: no ad network, it only logs where an interstitial would show.
package ads

import android.app.Activity
import timber.log.Timber

class AdsRepository {
    fun showInterstitial(activity: Activity) {
        Timber.tag("AdsRepository").i("interstitial would show over %s", activity.javaClass.simpleName)
    }
}
