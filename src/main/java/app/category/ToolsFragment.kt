/*
 * Shows a screen of tool tiles inside a fragment, drawn with Jetpack Compose in a ComposeView, and
 * opens a tool screen when a tile is tapped. The items list drives both sides. The grid draws one
 * tile per entry, and the tile's click handler chooses its action by matching the entry's title
 * string. If a title is added or renamed in items without a matching branch in ListItemRow, the
 * tile still shows but tapping it does nothing.
 */
package app.category

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment

import com.base.toolslibrary.activity.CompassActivity
import com.base.toolslibrary.activity.HuiLvConversionActivity
import com.ralrobex.pic_toolslibrary.PictureGreyActivity
import com.ralrobex.pic_toolslibrary.PictureHideActivity
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity
import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity
import com.ralrobex.smalltoolslibrary.QRCodeActivity
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.permissionx.guolindev.PermissionMediator
import app.fontsize.RationaleListener
import com.whwq.qujuhuihuawu.R

class ToolsFragment : Fragment() {
    /**
     * One tile's data. The title is both the shown label and the key that the click dispatch
     * matches on. resIcon is the drawable shown above the label, and enter is the drawable shown
     * at the tile's right edge.
     */
    data class ListItem(
        val title: String,
        val resIcon: Int,
        val enter: Int,
    )

    /**
     * List order is grid order: two tiles per row, left to right. The 12 entries give 6 rows of
     * 100dp, which exactly fills the 600dp grid height set in ToolGrid.
     */
    val items = listOf(
        ListItem("放大镜", R.drawable.icon_fdj, R.drawable.icon_enter_blue),
        ListItem("望远镜", R.drawable.icon_wyj, R.drawable.icon_enter_red),
        ListItem("指南针", R.drawable.icon_znz, R.drawable.icon_enter_yellow),
        ListItem("汇率换算", R.drawable.icon_hlhs, R.drawable.icon_enter_blue),
        ListItem("文字识别", R.drawable.icon_wzsb, R.drawable.icon_enter_red),
        ListItem("花草识别", R.drawable.icon_hcsb, R.drawable.icon_enter_yellow),
        ListItem("果蔬识别", R.drawable.icon_gssb, R.drawable.icon_gssb_green),
        ListItem("动物识别", R.drawable.icon_dwsb, R.drawable.icon_enter_blue),
        ListItem("二维码扫描", R.drawable.icon_ewmsb, R.drawable.icon_enter_yellow),
        ListItem("二维码生成", R.drawable.icon_ewmsc, R.drawable.icon_gssb_green),
        ListItem("隐藏图", R.drawable.icon_yct, R.drawable.icon_gssb_green),
        ListItem("黑白上色", R.drawable.icon_heibss, R.drawable.icon_enter_blue),
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        /**
         * The fragment returns a Compose host instead of an inflated layout. MATCH_PARENT lets it
         * fill the container it is added to.
         */
        return ComposeView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setContent {
                // Wrapping the screen in MaterialTheme supplies the typography that TopBar reads
                // through MaterialTheme.typography.
                MaterialTheme {
                    ToolsScreen()
                }
            }
        }
    }

    @Composable
    fun ToolsScreen() {
        // SideEffect runs after every successful composition, so the status bar color is set again
        // on each recomposition and not only the first time.
        val systemUiController = rememberSystemUiController()
        // Status bar takes the top bar's color with light icons
        SideEffect {
            systemUiController.setStatusBarColor(ToolsColors.barBackground, darkIcons = false)
        }
        // The Scaffold's content padding is applied before verticalScroll, so the scrolling area
        // begins below the top bar instead of underneath it.
        Scaffold(
            topBar = {
                TopBar()
            },
            backgroundColor = ToolsColors.pageBackground
        ) { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Leaves a 20dp gap between the top bar and the first row of tiles.
                Spacer(Modifier.height(20.dp))
                ToolGrid()
            }
        }
    }

    @Composable
    fun TopBar() {
        // The top padding and fixed height give the bar 10dp of space above it and a height of
        // 78dp.
        TopAppBar(
            modifier = Modifier.padding(top = 10.dp).height(78.dp),
            backgroundColor = ToolsColors.barBackground,
            elevation = 0.dp,
            title = {
                Text(
                    HomeTabKey.NAME_TOOL,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.subtitle1
                )
            },
            actions = {
                IconButton(
                    onClick = { requireActivity().finish() },
                    modifier = Modifier.padding(end = 8.dp)
                ) {
                    // Tapping close finishes the whole hosting activity, not just this fragment.
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            },
        )
    }

    @Composable
    fun ToolGrid() {
        // The grid sits inside a vertically scrolling Column. A lazy grid cannot measure against
        // the unbounded height such a parent gives, so it needs a fixed height. 600dp fits 12
        // items in 2 columns at 100dp per row, and more items would overflow it.
        LazyVerticalGrid(
            modifier = Modifier
                .fillMaxWidth()
                .height(600.dp),
            columns = GridCells.Fixed(2),
            state = rememberLazyGridState()
        ) {
            items(
                count = items.size,
            ) {
                // The index from items(count) is used to look up the fragment's list, so the grid
                // always shows exactly items.size tiles.
                items[it].let { toolItem ->
                    ListItemRow(toolItem)
                }
            }
        }
    }

    @Composable
    fun ListItemRow(listItem: ListItem) {
        // The Box layers the stretched background image under the content row, and the whole 100dp
        // tile is the click target.
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(100.dp)
            .clickable {
                // Dispatch is by exact title text. A title with no branch falls through the when
                // and does nothing.
                when (listItem.title) {
                    "汇率换算" -> {
                        // context is null while the fragment is detached, so this launch is simply
                        // skipped then. The branches that call requireActivity throw instead.
                        context?.let { it1 ->
                            val intent = Intent(context, HuiLvConversionActivity::class.java)
                            it1.startActivity(intent)
                        }
                    }

                    "指南针" -> {
                        context?.let { it1 ->
                            val intent = Intent(context, CompassActivity::class.java)
                            it1.startActivity(intent)
                        }
                    }

                    // The number selects the recognition mode of the camera screen
                    "文字识别" -> {
                        // All four recognition tiles open the same camera activity through its
                        // start helper and differ only in the number passed.
                        NewCameraMagnifygActivity.start(requireActivity(), 5)
                    }

                    "动物识别" -> {
                        NewCameraMagnifygActivity.start(requireActivity(), 4)
                    }

                    "花草识别" -> {
                        NewCameraMagnifygActivity.start(requireActivity(), 1)
                    }

                    "果蔬识别" -> {
                        NewCameraMagnifygActivity.start(requireActivity(), 2)
                    }

                    "望远镜" -> {
                        context?.let { it1 ->
                            val intent = Intent(context, SpyglassToolsActivity::class.java)
                            it1.startActivity(intent)
                        }
                    }

                    "放大镜" -> {
                        // This opens the same camera activity directly, without the start helper,
                        // and marks the launch with the boolean extra "isBlowUp".
                        val activityContext = context as Activity
                        val intent = Intent(activityContext, NewCameraMagnifygActivity::class.java)
                        intent.putExtra("isBlowUp", true)
                        activityContext.startActivity(intent)
                    }

                    "二维码生成" -> {
                        // startActivity here is the fragment's own method, so the launch goes
                        // through the fragment rather than through a context.
                        val intent = Intent(requireActivity(), QRCodeActivity::class.java)
                        startActivity(intent)
                    }

                    "二维码扫描" -> {
                        requireActivity().let {
                            // Passes the camera permission name to the chain started on the host
                            // activity. Inside apply, the three fields are set on the returned
                            // object before request is called with a callback that holds this fragment.
                            PermissionMediator(it).permissions("android.permission.CAMERA")
                                .apply {
                                    explainReasonBeforeRequest = true
                                    explainReasonCallback = RationaleListener.instance
                                    forwardToSettingsCallback = CameraPermissionCallback
                                }
                                .request(CameraPermissionResultCallback(this@ToolsFragment))
                        }
                    }

                    "隐藏图" -> {
                        context?.let { it1 ->
                            val intent = Intent(context, PictureHideActivity::class.java)
                            it1.startActivity(intent)
                        }
                    }

                    "黑白上色" -> {
                        context?.let { it1 ->
                            val intent = Intent(context, PictureGreyActivity::class.java)
                            it1.startActivity(intent)
                        }
                    }
                }
            }
        ) {
            // FillBounds stretches the background drawable to the tile's full width and 100dp
            // height, ignoring its aspect ratio.
            Image(
                painterResource(R.drawable.icon_tools_item_bg),
                contentDescription = "白色背景",
                Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
            // SpaceBetween pushes the icon-and-label column to the left edge and the enter
            // drawable to the right. The start and end padding are 20dp and 16dp.
            Row(
                modifier = Modifier
                    .padding(start = 20.dp, end = 16.dp)
                    .fillMaxWidth()
                    .height(100.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Stacks the tool icon above its label.
                Column(
                    modifier = Modifier,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.SpaceBetween
                ) {
                    Image(
                        painter = painterResource(listItem.resIcon),
                        contentDescription = "白色背景",
                        contentScale = ContentScale.Crop,
                    )
                    // The 10dp top padding separates the label from the icon. The label is 16sp,
                    // opaque dark text.
                    Text(
                        listItem.title,
                        Modifier.padding(top = 10.dp),
                        fontSize = 16.sp,
                        color = Color(0xFF131415),
                    )
                }
                // Draws the per-item enter drawable, which gives tiles their varied colors at the
                // right edge.
                Image(
                    painter = painterResource(listItem.enter),
                    contentDescription = "白色背景",
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}
