/*
 * The zodiac grid: each cell shows a sign's icon and name; tapping it opens that sign's horoscope
 * (XingZuoYunShiActivity with the name in the "name" extra).
 */
package adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.toolslibrary.activity.xiaoyanxiaoyu.XingZuoYunShiActivity
import com.whwq.qujuhuihuawu.R
import model.StarSign

/**
 * activity serves both to inflate the cells and to start the horoscope screen from a tap.
 */
class StarSignAdapter(val activity: Activity, val items: List<StarSign>) : RecyclerView.Adapter<StarSignAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.starIcon)
        val name: TextView = view.findViewById(R.id.starName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(activity).inflate(R.layout.item_star_sign, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val sign = items[position]
        holder.icon.setImageResource(sign.iconRes)
        holder.name.text = sign.name
        // The listener is replaced on each bind and holds the bound sign, so a recycled cell opens
        // the sign it currently shows.
        holder.itemView.setOnClickListener {
            // Only the displayed name is passed, as the "name" extra; no icon or index goes with
            // it.
            activity.startActivity(Intent(activity, XingZuoYunShiActivity::class.java).putExtra("name", sign.name))
        }
    }

    override fun getItemCount() = items.size
}
