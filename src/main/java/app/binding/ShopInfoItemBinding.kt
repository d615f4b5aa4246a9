/*
 * Finds the shop header's views by id as soon as the binding is built. The first id missing under
 * root stops construction with a NullPointerException.
 */
package app.binding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import me.lannelor.R

/**
 * View binding of layout shop_info_item, merged into a ShopInfoItemView: the shop's header.
 */
class ShopInfoItemBinding(val root: View) {
    val ivProfile: ImageView = root.findViewById(R.id.ivProfile)!!
    val tvFullName: TextView = root.findViewById(R.id.tvFullName)!!
    val tvFollowers: TextView = root.findViewById(R.id.tvFollowers)!!
    val tvFollowing: TextView = root.findViewById(R.id.tvFollowing)!!
    val tvMediaCount: TextView = root.findViewById(R.id.tvMediaCount)!!
    val tvBio: TextView = root.findViewById(R.id.tvBio)!!
    val tvBioSeparator: View = root.findViewById(R.id.tvBioSeparator)!!
    /**
     * expandableText is the same TextView as tvBio, not a separate view, so a change made through
     * either name shows in the bio.
     */
    val expandableText: TextView = tvBio
    val btSendMessage: Button = root.findViewById(R.id.btSendMessage)!!

    companion object {
        fun bind(view: View) = ShopInfoItemBinding(view)
    }
}
