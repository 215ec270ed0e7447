/*
 * Colouring pictures of one category of the category tab, chosen by the "code" extra (1 花,
 * 2 卡通, 3 动物, 4 食物, 5 交通, 6 自然); tapping a picture opens it for colouring.
 */
package com.Leenah.coloringbook;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.coloring_book.activity.OffLineTypeActivity;
import com.example.coloring_book.model.OfflineImageItem;
import com.whwq.qujuhuihuawu.R;

import java.util.ArrayList;

import adapter.OfflineImageAdapter;
import base.BaseActivity;

/**
 * Shows one colouring category: the code extra picks a row of NAMES and PICTURES, the title shows
 * the name, and a two-column grid lists that row's pictures through OfflineImageAdapter. The back
 * image finishes the screen.
 */
public class CategoryItems extends BaseActivity {
    private static final String[] NAMES = {"花", "卡通", "动物", "食物", "交通", "自然"};
    /**
     * Rows follow NAMES in order, so row code - 1 belongs to the name at the same index.
     */
    private static final int[][] PICTURES = {
            {R.drawable.coloring_flower_1, R.drawable.coloring_flower_2},
            {R.drawable.coloring_cartoon_1, R.drawable.coloring_cartoon_2},
            {R.drawable.coloring_animal_1, R.drawable.coloring_animal_2},
            {R.drawable.coloring_food_1, R.drawable.coloring_food_2},
            {R.drawable.coloring_traffic_1, R.drawable.coloring_traffic_2},
            {R.drawable.coloring_nature_1, R.drawable.coloring_nature_2}};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_offline_type);
        // Without the extra the code is 1, and a code outside 1 to 6 makes the array lookups throw
        // ArrayIndexOutOfBoundsException.
        int code = getIntent().getIntExtra("code", 1);
        String name = NAMES[code - 1];
        ((TextView) findViewById(R.id.tuya_tv)).setText(name);
        findViewById(R.id.image_back).setOnClickListener(v -> finish());
        ArrayList<OfflineImageItem> list = new ArrayList<>();
        for (int i = 0; i < PICTURES[code - 1].length; i++) {
            // For code 3 and i 0 this adds "动物1", coloring_animal_1 and "动物 1".
            list.add(new OfflineImageItem(name + (i + 1), PICTURES[code - 1][i], name + " " + (i + 1)));
        }
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The decoration is given 2 to match the grid's span count.
        recyclerView.addItemDecoration(new OffLineTypeActivity.GridSpacingItemDecoration(2, 16, true));
        recyclerView.setAdapter(new OfflineImageAdapter(this, list));
    }
}
