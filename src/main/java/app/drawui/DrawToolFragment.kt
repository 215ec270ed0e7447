/*
 * Builds the drawing tool screen: onCreateView inflates fragment_draw_tool, stores shared preferences in
 * AppPrefs, sets up the bar, caches the tool views in lateinit fields and gives each entry button
 * a listener bound to this fragment. The fields are assigned only in onCreateView, so reading them before it
 * has run throws UninitializedPropertyAccessException. The constructor listener exposes panel,
 * reset and save events through DrawToolListener.
 */
package app.drawui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.whwq.qujuhuihuawu.R
import prefs.AppPrefs
import java.util.Objects

/**
 * The listener is held for the fragment's lifetime (null when the system recreates the fragment through its
 * no-argument constructor); onCreateView itself calls none of its four methods.
 */
open class DrawToolFragment(val listener: DrawToolListener? = null) : Fragment() {

    /**
     * rootView is the inflated layout and the base for every other view lookup.
     */
    lateinit var rootView: View
    lateinit var canvasFrame: FrameLayout
    lateinit var paintSizeView: View
    lateinit var paintColorView: View
    lateinit var card1View: View
    lateinit var card2View: View
    lateinit var card5View: View
    lateinit var card3View: View
    lateinit var card4View: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.fragment_draw_tool, container, false)
        val context: Context = requireActivity()
        // The package name is the preferences file name, opened in private mode, and
        // AppPrefs.prefs is replaced each time the view is created.
        AppPrefs.prefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        val root = rootView.findViewById<ViewGroup>(R.id.root)
        // 沉浸式状态栏
        // Throws NullPointerException with this message when getActivity() returns null, before any bar
        // setup runs.
        Objects.requireNonNull(getActivity(), "fragment.getActivity() is null")
        // The check passes only when this instance is also a DialogFragment, and then its dialog must be
        // non-null.
        if ((this as Any) is androidx.fragment.app.DialogFragment) {
            Objects.requireNonNull((this as Any as androidx.fragment.app.DialogFragment).dialog, "fragment.getDialog() is null")
        }
        // The tag appends this instance's identity hash code, so two instances of the fragment get
        // different tags.
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.init()
        // A one-element array, spread into the vararg parameter of ImmersionBar.setTitleBar.
        val titleBars = arrayOf(rootView.findViewById<View>(R.id.toolbar_wid))
        val activity = requireActivity()
        ImmersionBar.setTitleBar(activity, ImmersionBar.getStatusBarHeight(activity), *titleBars)
        canvasFrame = rootView.findViewById(R.id.huihua_Fl)
        val saveView = rootView.findViewById<ImageView>(R.id.paint_save_iv)
        paintSizeView = rootView.findViewById<View>(R.id.paint_daxiao_iv)
        paintColorView = rootView.findViewById<View>(R.id.paint_yanse_iv)
        card1View = rootView.findViewById<View>(R.id.card1)
        card2View = rootView.findViewById<View>(R.id.card2)
        card5View = rootView.findViewById<View>(R.id.card5)
        card3View = rootView.findViewById<View>(R.id.card3)
        card4View = rootView.findViewById<View>(R.id.card4)
        // Each button gets a new listener bound to this fragment; the two floating buttons also
        // pass kind 0.
        rootView.findViewById<View>(R.id.fab_trace_draw).setOnClickListener(TraceDrawClick(this, 0))
        rootView.findViewById<View>(R.id.fab_shape_draw).setOnClickListener(ShapeDrawClick(this, 0))
        rootView.findViewById<View>(R.id.zhapian_huihua).setOnClickListener(ZhapianClick(this))
        rootView.findViewById<View>(R.id.shuiyin_fl).setOnClickListener(ShuiyinClick(this))
        canvasFrame.setOnClickListener(CanvasClick(this))
        rootView.findViewById<View>(R.id.shuzi_fl).setOnClickListener(ShuziClick(this))
        rootView.findViewById<View>(R.id.zimu_fl).setOnClickListener(ZimuClick(this))
        rootView.findViewById<View>(R.id.shuiguo_fl).setOnClickListener(ShuiguoClick(this))
        rootView.findViewById<View>(R.id.mantuoluo_fl).setOnClickListener(MantuoluoClick(this))
        return rootView
    }

    /**
     * Only forwards to the superclass.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    interface DrawToolListener {
        fun onOpenPanel()
        fun onClosePanel()
        fun onReset()
        fun onSave()
    }
}
