/*
 * The joke list: each row shows a joke's text and its update time.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.whwq.qujuhuihuawu.R
import model.JokeItem

/**
 * items is read by position on each bind and its size is the row count, so a change to the list
 * shows only after the adapter is notified.
 */
class JokeAdapter(val context: Context, val items: List<JokeItem>) : RecyclerView.Adapter<JokeAdapter.Holder>() {

    /**
     * Both text views are found once, when the row is created; each bind then only sets their
     * text.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val content: TextView = view.findViewById(R.id.jokeContent)
        val time: TextView = view.findViewById(R.id.jokeTime)
    }

    /**
     * Inflated against parent so the row gets its layout params, but not attached, because
     * RecyclerView attaches rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_joke, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.content.text = items[position].content
        holder.time.text = items[position].updatetime
    }

    override fun getItemCount() = items.size
}
