/*
 * Builds a category screen as a Fragment whose whole UI is drawn with Jetpack Compose inside a
 * ComposeView. onCreateView creates that view and gives it renderContent, wrapped in
 * MaterialTheme, as its content. renderContent stacks renderLogo, renderBanner and a two-column
 * grid that calls renderItem for each of six fixed ItemData entries. Tapping the banner starts
 * NewCameraMagnifygActivity. Tapping a grid tile starts CategoryItems with an integer "code" extra
 * chosen from the tile's title. No state is kept between recompositions, since every composable
 * reads only its arguments and resources.
 */
package app.category

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import com.Leenah.coloringbook.CategoryItems
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity
import com.whwq.qujuhuihuawu.R

/**
 * Holds the composables as member functions so they can call requireActivity and startActivity on
 * the fragment directly; their click handlers must therefore run only while the fragment is
 * attached.
 */
class CategoryFragment : Fragment() {
    /**
     * One grid tile: a background drawable, the title that is both shown and matched to pick the
     * launch code, a color and a list of drawable ids.
     */
    data class ItemData(
        val resBg:Int,
        val title:String,
        val titleBg:Color,
        val resList:List<Int>
    )
    /**
     * Draws one tile as a full-width Box whose children stack: the background image first, then a
     * title badge over its top-left corner. The whole Box is clickable, and the handler compares
     * the title against the six literal strings in its when. A title matching none of them does
     * nothing, because the when has no else branch. Renaming a title in renderContent without
     * changing its branch here therefore silently turns that tile into a dead tap.
     */
    @Composable
    fun  renderItem(itemData: ItemData){
       Box(
           modifier = Modifier
               .fillMaxWidth()
               .clickable { val title = itemData.title 
               // Each category opens CategoryItems with its own code
               when(title){
                 "花" ->  {
                      val intent = Intent(requireContext(), CategoryItems::class.java) 
                      // Every branch sets the same flag and target class; the branches differ only
                      // in the code value passed.
                      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK 
                      // Codes follow the branch order, not the grid order: the tile titled "动物" is
                      // second in the list but sends code 3.
                      intent.putExtra("code",1) 
                      startActivity(intent) 
                 }
                 "卡通" ->  {                      
                     val intent = Intent(requireContext(), CategoryItems::class.java) 
                     intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK 
                     intent.putExtra("code",2) 
                     startActivity(intent) 
                 }
                 "动物" ->  {                     
                     val intent = Intent(requireContext(), CategoryItems::class.java) 
                     intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK 
                     intent.putExtra("code",3) 
                     startActivity(intent)                
                 }
                 "食物" ->  {
                      val intent = Intent(requireContext(), CategoryItems::class.java) 
                      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK 
                      intent.putExtra("code",4) 
                      startActivity(intent) 
                 }
                 "交通" ->  {
                      val intent = Intent(requireContext(), CategoryItems::class.java) 
                      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK 
                      intent.putExtra("code",5) 
                      startActivity(intent) 
                 }
                 "自然" ->  {
                      val intent = Intent(requireContext(), CategoryItems::class.java) 
                      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK 
                      intent.putExtra("code",6) 
                      startActivity(intent) 
                 }                
               }      
               }
       ){
           // The 6dp of padding above and below this 122dp image makes each tile 134dp tall. Six
           // tiles in two columns give three rows, or 402dp, which fits inside the grid's 500dp
           // height.
           Image(painter = painterResource(id = itemData.resBg), contentDescription = "背景"
               ,contentScale = ContentScale.FillBounds
               , modifier = Modifier
                   .padding(start = 20.dp, top = 6.dp, end = 20.dp, bottom = 6.dp)
                   .fillMaxWidth()
                   .height(122.dp))
           // Because the parent Box stacks its children, this badge overlaps the background. Its
           // 25dp start sits 5dp inside the image's 20dp side padding, and its 10dp top puts it
           // 4dp below the image's top edge.
           Box(
               modifier = Modifier
                   .padding(start = 25.dp, top = 10.dp)
                   .width(50.dp)
                   .height(22.dp)

           ){
               // Drawn before the text, so the title lies on top of this gray backing, which fills
               // the 50 by 22dp badge.
               Image(painter = painterResource(id = R.drawable.icon_huise_bg), contentDescription = "灰色背景"
                   ,contentScale = ContentScale.FillBounds)
               Text(text =itemData.title, color = Color(0xFFFFFFFF), fontSize = 14.sp, fontWeight = FontWeight.Bold, modifier = Modifier.align(
                   Alignment.Center))

           }
       }

   }

    /**
     * Draws an empty 78dp app bar with no elevation, serving only as a colored top strip whose
     * color comes from CategoryColors.topBarBackground.
     */
    @Composable
    fun  renderLogo(){
        TopAppBar(
            title = {},
            modifier = Modifier.height(78.dp),
            backgroundColor = CategoryColors.topBarBackground,
            elevation = 0.dp
        )
    }

    /**
     * Draws a 196dp promo card that acts as one tap target. Clicking anywhere in it calls
     * NewCameraMagnifygActivity.start with the hosting activity, and requireActivity throws if the
     * fragment is detached when the click arrives.
     */
    @Composable
    fun  renderBanner(){
        Box(
            modifier = Modifier
                .padding(start = 20.dp, end = 20.dp)
                .fillMaxWidth()
                .height(196.dp)
                .clickable { NewCameraMagnifygActivity.start(requireActivity(),10,true) },

        ) {

            Image(painter = painterResource(id = R.drawable.icon_tuya_dongman_bg), contentDescription = "黄色背景"
                , modifier = Modifier.fillMaxSize()
                ,contentScale = ContentScale.FillBounds)
            // Laid over the full-size background image, this column holds a row of two sample
            // images and, below it, a 56dp strip with an icon, two lines of text and a
            // button-styled box.
            Column(
                modifier = Modifier
                    .padding(start = 10.dp,end= 5.dp, top = 15.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                  Row(
                      modifier = Modifier
                          .fillMaxWidth()
                  ) {

                          Image(painter = painterResource(id = R.drawable.icon_yuantu_dm), contentDescription = "原图"
                              ,
                              contentScale = ContentScale.Crop
                              ,
                          )
                          Image(painter = painterResource(id = R.drawable.icon_dongman_hou), contentDescription = "原图"
                              ,
                              contentScale = ContentScale.Crop
                              ,
                          )

                  }

                  Box( modifier = Modifier
                      .padding(top = 20.dp)
                      .fillMaxWidth()
                      .height(56.dp)
                  ){
                      Image(painter = painterResource(id = R.drawable.icon_renxiang_bg), contentDescription = "透明背景"
                          ,contentScale = ContentScale.FillBounds)

                      // SpaceBetween pushes the icon to the start and the button box to the end,
                      // with the text column between them, all inside 12dp of side padding.
                      Row(
                          modifier = Modifier
                              .padding(horizontal = 12.dp)
                              .fillMaxSize(),
                          horizontalArrangement = Arrangement.SpaceBetween,
                          verticalAlignment = Alignment.CenterVertically
                      ){
                              Image(painter = painterResource(id = R.drawable.icon_jidan), contentDescription = "鸡蛋"
                                  ,
                                  contentScale = ContentScale.Crop
                                  ,
                              )

                      Column(
                            verticalArrangement = Arrangement.Center,
                          horizontalAlignment = Alignment.Start,
                      ) {
                          Text(text = "人像动漫化", color = Color(0XFF393939),fontSize = 14.sp, fontWeight = FontWeight.Bold)
                          Text(text = "一键生成你的专属动漫形象", color = Color(0XFF7C7C7C),fontSize = 10.sp,)

                      }

                // This box has no clickable of its own, so a tap on it reaches the banner's
                // clickable and starts the same activity.
                Box (
                    modifier = Modifier
                        .width(96.dp)
                        .height(28.dp)){
                    Image(painter = painterResource(id = R.drawable.icon_hei_bg), contentDescription = "鸡蛋"
                        ,contentScale = ContentScale.Crop
                        ,
                    )
                    Text(text = "点击转化", color = Color(0XFFFFFFFF), fontSize = 14.sp,modifier = Modifier
                        .align(Alignment.Center),
                        textAlign = TextAlign.Center
                        )

                }

                      }

                  }

            }

        }

    }

    /**
     * The preview annotation at 375dp width lets this render in the IDE; at runtime it is called
     * only from onCreateView.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Preview(widthDp = 375)
    @Composable
    fun  renderContent(){
         // The list is rebuilt on each composition. Its order is the grid order, filled row by
         // row, so "花" and "动物" form the first row.
         val list = listOf(          
             ItemData(R.drawable.icon_h_xin, "花",   Color(0xFFFFCD91),
                 listOf(
                    R.drawable.icon_h_xin)
             ),
             ItemData(R.drawable.icon_dw_xin, "动物",   Color(0xFFFFCD91),
                 listOf(
                     R.drawable.icon_dw_xin)
             ),
             ItemData(R.drawable.icon_kt_xin, "卡通",   Color(0xFFD1F889),
                 listOf(
                     R.drawable.icon_kt_xin)
             ),
             ItemData(R.drawable.icon_jt_xin, "交通",   Color(0xFFD1EABE),
                 listOf(
                     R.drawable.icon_jt_xin)
             ),
  
             ItemData(R.drawable.icon_shiwu_xin, "食物",   Color(0xFFD1EABE),
                 listOf(
                     R.drawable.icon_shiwu_xin)
             ),
             ItemData(R.drawable.icon_ziran_xin, "自然",   Color(0xFFFFEA9D),
                 listOf(
                     R.drawable.icon_ziran_xin)
             )
         )
      // Vertical order: top strip, banner, a 22dp gap, then a Box holding the section background
      // with the heading and grid on top of it.
      Column {
         renderLogo();
          renderBanner();
          Spacer(Modifier.height(22.dp))
          Box(modifier = Modifier
              .fillMaxWidth()) {

              // The image is only 122dp high while the grid below is 500dp, so it backs just the
              // heading and the first part of the grid; the Column that follows starts at the same
              // top edge and is drawn over it.
              Image(painter = painterResource(id = R.drawable.icon_bg_ban_half), contentDescription = "背景"
                  , modifier = Modifier
                      .fillMaxWidth()
                      .height(122.dp),
                  contentScale = ContentScale.FillBounds
                  ,
              )
              Column(
                  verticalArrangement = Arrangement.Center,
                  horizontalAlignment = Alignment.CenterHorizontally,
              ) {
                  // A 132 by 32dp heading chip: a yellow backing image with the centered title
                  // text over it.
                  Box(
                      modifier = Modifier
                          .width(132.dp)
                          .height(32.dp)
                  ) {
                  Image(painter = painterResource(id = R.drawable.icon_y_bg), contentDescription = "黄色背景",
                      contentScale = ContentScale.FillBounds )
                          Text(
                              modifier =Modifier.
                              fillMaxWidth()
                                  .align(Alignment.Center)
                             ,
                              text = "分类涂鸦",
                              fontSize = 18.sp,
                              color = Color(0xFF1D2100),
                              textAlign = TextAlign.Center
                              )
                  }

          // Two fixed columns and a fixed 500dp height give the lazy grid bounded constraints
          // inside the Column. Tiles beyond that height would scroll within the grid itself.
          LazyVerticalGrid(
              columns = GridCells.Fixed(2),
              modifier = Modifier
                  .padding(top = 10.dp)
                  .fillMaxWidth()
                  .height(500.dp)
          ){

              // Each ItemData becomes one cell through renderItem. No key is given, so cells are
              // identified by position.
              items(list) {
                  renderItem(it)
              }
          }
              }

          }
      }

   }

    /**
     * Returns a ComposeView built in code, so the fragment inflates no XML layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

            val composeView = ComposeView(requireContext())
        // MATCH_PARENT in both directions lets the view fill the container it is attached to.
        composeView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT

        )
        composeView.setContent {
            // MaterialTheme supplies the typography and colors that the Material Text and
            // TopAppBar use by default.
            MaterialTheme {
                renderContent()
            }
        }
          return composeView
        }


}
