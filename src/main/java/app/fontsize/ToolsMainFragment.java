/*
 * Runs a screen for editing scrolling marquee text. The user picks a shape overlay, solid or
 * gradient text colour, a background colour or image, a font, and speed, size and blink levels.
 * Each apply method changes marqueeView and writes the choice to PreferenceUtils at once.
 * onViewCreated restores saved choices by calling those same apply methods, so the views, lists
 * and adapters it builds first must exist before they run. Picker activities report back through
 * onActivityResult under request codes 10000–10002. openPlayScreen packs the current state into an
 * Intent for PlayActivity, and saveText stores the typed text and adds it to the history database
 * opened in onViewCreated.
 */
package app.fontsize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.toolslibrary.activity.led.FontSelectActivity;
import com.base.toolslibrary.activity.led.ImgSelectActivity;
import com.base.toolslibrary.activity.led.PlayActivity;
import com.base.toolslibrary.activity.led.TextSelectActivity;
import com.base.toolslibrary.activity.led.db.TextEntityDao;
import com.base.toolslibrary.activity.led.view.MarqueeView;
import com.whwq.qujuhuihuawu.R;

import adapters.ColorAdapter;
import adapters.FontAdapter;
import adapters.ImageAdapter;
import adapters.ShapeAdapter;
import beans.ColorItem;
import beans.FontItem;
import beans.PaidItem;
import database.DatabaseHolder;
import database.TextDaoSession;
import entities.TextHistoryEntity;
import helpers.ActivityHelper;
import helpers.HelperState;
import utils.ImageCacheUtil;
import utils.PreferenceUtils;
import utils.ResourceLists;
import utils.TextHistoryUtil;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;
import com.permissionx.guolindev.PermissionMediator;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ToolsMainFragment extends Fragment implements View.OnClickListener {

    public HelperState helper = null;
    /**
     * The history database onViewCreated opens; onDestroyView closes it.
     */
    public SQLiteDatabase historyDatabase;

    public static final int INITIAL_INDEX = 0;

    public View rootView;
    public MarqueeView marqueeView;
    public ImageView backgroundView;
    public View coverView;
    public View actionBar;

    public View playLeftBtn;
    public View playRightBtn;
    public View playRightSelected;
    public View playLeftSelected;
    public View loadingView;

    public RecyclerView shapeList;
    public RecyclerView textColorList;
    public RecyclerView textGradientList;
    public RecyclerView bgColorList;
    public RecyclerView bgGradientList;
    public RecyclerView bgImageList;
    public RecyclerView fontList;
    public SeekBar speedSeekBar;
    public SeekBar textSizeSeekBar;
    public SeekBar blinkSeekBar;
    public EditText inputText;
    public View textTip;
    public ShapeAdapter shapeAdapter;
    public ColorAdapter textSolidAdapter;
    public ColorAdapter textGradientAdapter;
    public ImageAdapter bgImageAdapter;
    public ColorAdapter bgSolidAdapter;
    public ColorAdapter bgGradientAdapter;
    public FontAdapter fontAdapter;
    /**
     * All shapes in resource order; applyShape indexes this list by position, and openPlayScreen
     * falls back to entry 0.
     */
    public List<PaidItem> shapes;
    /**
     * Shape ids that isShapeLocked treats as locked while nothing has been purchased; loaded from
     * preferences in onViewCreated.
     */
    public List<Integer> lockedShapes;
    /**
     * Shape ids that isShapePayed treats as paid-only while nothing has been purchased; parsed
     * from a comma-separated preference string.
     */
    public List<Integer> payedShapes;
    public List<FontItem> fonts;
    public List<ColorItem> solidColors;
    public List<ColorItem> gradientColors;
    public List<ColorItem> bgImages;
    /**
     * Holds a font id from ResourceLists.getFonts(), not a list position; it is passed to
     * PlayActivity as is.
     */
    public int currentFont;
    public int backgroundType = 0;
    /**
     * Stores the size level (0–4) from applyTextSize, not the pixel size given to marqueeView.
     */
    public int textSize;
    public int blinkSpeed;
    /**
     * 0 or 1, set only through applyScrollType, which also switches the selected-button
     * indicators.
     */
    public int scrollType;
    public int visibleDuration = 0;
    public int hiddenDuration = 0;
    public PaidItem currentShape;
    /**
     * Stores the speed level passed to applySpeed, not the computed per-frame speed.
     */
    public int speed;
    public ColorItem currentTextColor;
    public ColorItem currentBg;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(requireActivity()).inflate(R.layout.activity_main_tool, container, false);
        return rootView;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Sets up the database session, binds views, builds every picker list and adapter,
        // attaches listeners, and then restores saved choices. Restoring comes last because the
        // apply methods read these views and lists.
        FragmentActivity activity = requireActivity();
        new ActivityHelper(activity);
        // Open the local text history database and register its DAO
        DatabaseHolder dbHolder = DatabaseHolder.getInstance();
        FragmentActivity dbContext = requireActivity();
        // The DAO session is built and published under the holder's lock, so a reader that also
        // locks the holder never sees a half-built session. saveText later reads
        // daoSession.textEntityDao from it.
        synchronized (dbHolder) {
            SQLiteDatabase writableDatabase = dbHolder.new DbOpenHelper(dbContext, "local_db", null).getWritableDatabase();
            historyDatabase = writableDatabase;
            StandardDatabase database = new StandardDatabase(writableDatabase);
            HashMap daoConfigMap = new HashMap();
            daoConfigMap.put(TextEntityDao.class, new DaoConfig(database, TextEntityDao.class));
            // The DAO config map has only TextEntityDao registered, under schema version 1.
            dbHolder.daoSession = new TextDaoSession(database, 1, daoConfigMap);
        }

        marqueeView = rootView.findViewById(R.id.marquee_view_main);
        marqueeView.setFocusable(true);
        marqueeView.setFocusableInTouchMode(true);
        coverView = rootView.findViewById(R.id.cover_view);

        rootView.findViewById(R.id.btn_ok).setOnClickListener(this);
        rootView.findViewById(R.id.play_btn).setOnClickListener(this);

        playLeftBtn = rootView.findViewById(R.id.play_left_btn);
        playRightBtn = rootView.findViewById(R.id.play_right_btn);
        playRightSelected = rootView.findViewById(R.id.play_right_btn_selected);
        playLeftSelected = rootView.findViewById(R.id.play_left_btn_selected);
        playLeftBtn.setOnClickListener(this);
        playRightBtn.setOnClickListener(this);
        ImageButton recordButton = rootView.findViewById(R.id.record_btn);
        // Recording is hidden from Android 13 (API 33) on
        recordButton.setVisibility(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU?View.GONE:View.VISIBLE);

        rootView.findViewById(R.id.btn_text_history).setOnClickListener(this);
        rootView.findViewById(R.id.font_more).setOnClickListener(this);
        rootView.findViewById(R.id.img_more).setOnClickListener(this);
        rootView.findViewById(R.id.record_btn).setOnClickListener(this);
        rootView.findViewById(R.id.input_confirm).setOnClickListener(this);
        inputText = rootView.findViewById(R.id.input_tv);
        shapeList = rootView.findViewById(R.id.shape_recyclerView);
        textColorList = rootView.findViewById(R.id.text_color_recyclerView);
        textGradientList = rootView.findViewById(R.id.text_gradient_color_recyclerView);
        bgColorList = rootView.findViewById(R.id.bg_color_recyclerView);
        bgGradientList = rootView.findViewById(R.id.bg_gradient_color_recyclerView);
        bgImageList = rootView.findViewById(R.id.bg_img_recyclerView);
        fontList = rootView.findViewById(R.id.font_recyclerView);
        backgroundView = rootView.findViewById(R.id.image_background);
        speedSeekBar = rootView.findViewById(R.id.speed_seekbar);
        textSizeSeekBar = rootView.findViewById(R.id.text_size_seekbar);
        blinkSeekBar = rootView.findViewById(R.id.blink_seekbar);
        textTip = rootView.findViewById(R.id.text_tip);
        loadingView = rootView.findViewById(R.id.loading);
        actionBar = rootView.findViewById(R.id.action_bar);
        ComposeView composeView = rootView.findViewById(R.id.tools_compose_view);
        composeView.setContent(new ItemActionFunction(this));

        rootView.findViewById(R.id.btn_header).setOnClickListener(new ThrowingClickListener(this));

        final List<PaidItem> shapes = new ArrayList<>();
        // The loop runs over shapeResIds, while the type comes from shapeIds at the same index, so
        // shapeIds must be at least as long. Each PaidItem's list position i is what applyShape
        // uses as its index.
        for (int i = 0; i < ResourceLists.shapeResIds.length; i++) {
            final int type = ResourceLists.shapeIds[i];
            final int resourceId = ResourceLists.shapeResIds[i];
            shapes.add(new PaidItem(type, i, resourceId));
        }
        this.shapes = shapes;
        lockedShapes = PreferenceUtils.getLockedShapes(requireActivity());

        //内购
        String payedShapeKey = PreferenceUtils.getString(requireActivity(), "PAYED_SHAPE_KEY", "4,6,8,12,15,17,7,11,13,14");
        // Each comma-separated entry goes through Integer.valueOf. With the default string this
        // gives ten ids, such as 4 and 6. An entry that is not a number throws
        // NumberFormatException here.
        String[] split = payedShapeKey.split(",");
        List<Integer> payedShapes = new ArrayList<>();
        for (String s : split) {
            payedShapes.add(Integer.valueOf(s));
        }
        this.payedShapes = payedShapes;


        shapeAdapter = new ShapeAdapter(requireActivity());
        shapeAdapter.list.clear();
        shapeAdapter.list.addAll(shapes);
        shapeAdapter.notifyDataSetChanged();
        // Locked and paid id lists are given to the adapter after its items. Each assignment is
        // followed by notifyDataSetChanged, so the rows redraw with the lock state.
        shapeAdapter.lockedIds = lockedShapes;
        shapeAdapter.notifyDataSetChanged();


        shapeAdapter.payedIds = payedShapes;
        shapeAdapter.notifyDataSetChanged();

        shapeAdapter.onItemClickListener = new PaidItemClickListener(this);
        shapeList.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        shapeList.setAdapter(shapeAdapter);
        textSolidAdapter = new ColorAdapter(requireActivity(), 0);
        textSolidAdapter.onItemClickListener = new TextStyleItemClickListener(this);

        final List<ColorItem> solidColors = new ArrayList<>();
        for (int i = 0; i < ResourceLists.solidColors.length; i++) {
            final int imageId = ResourceLists.solidColors[i];
            solidColors.add(new ColorItem(0, i, imageId));
        }
        this.solidColors = solidColors;
        textSolidAdapter.list.clear();
        textSolidAdapter.list.addAll(solidColors);
        textSolidAdapter.notifyDataSetChanged();
        textColorList.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        textColorList.setAdapter(textSolidAdapter);

        textGradientAdapter = new ColorAdapter(requireActivity(), 0);
        textGradientAdapter.onItemClickListener = new TextColorItemClickListener(this);

        final List<ColorItem> gradientColors = new ArrayList<>();
        // The loop is bounded by gradientEndColors, and the start and centre arrays are read at
        // the same index, so all three must be at least that long. Each item has type 1, which
        // applyTextColor and restoreBackground use to tell gradients from solid colours (type 0).
        for (int i = 0; i < ResourceLists.gradientEndColors.length; i++) {
            final int startColor = ResourceLists.gradientStartColors[i];
            final int centerColor = ResourceLists.gradientCenterColors[i];
            final int endColor = ResourceLists.gradientEndColors[i];
            gradientColors.add(new ColorItem(1, i, startColor, centerColor, endColor));
        }
        this.gradientColors = gradientColors;
        textGradientAdapter.list.clear();
        textGradientAdapter.list.addAll(gradientColors);
        textGradientAdapter.notifyDataSetChanged();
        textGradientList.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        textGradientList.setAdapter(textGradientAdapter);

        // The background colour pickers reuse the same solidColors and gradientColors lists as the
        // text pickers, but use a ColorAdapter built with 1 instead of 0 and their own click
        // listeners.
        bgSolidAdapter = new ColorAdapter(requireActivity(), 1);
        bgSolidAdapter.onItemClickListener = new BgColorItemClickListener(this);
        bgSolidAdapter.setList(solidColors);
        bgColorList.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        bgColorList.setAdapter(bgSolidAdapter);

        bgGradientAdapter = new ColorAdapter(requireActivity(), 1);
        bgGradientAdapter.onItemClickListener = new ListItemClickListener(this);
        bgGradientAdapter.setList(gradientColors);
        bgGradientList.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        bgGradientList.setAdapter(bgGradientAdapter);

        final List<ColorItem> bgImages = new ArrayList<>();
        for (int i = 0; i < ResourceLists.bgImageResIds.length; i++) {
            final int imageId = ResourceLists.bgImageResIds[i];
            // Background images are ColorItems of type 2. applyBackground shows these with
            // setImageResource.
            bgImages.add(new ColorItem(2, i, imageId));
        }
        this.bgImages = bgImages;

        bgImageAdapter = new ImageAdapter(requireActivity());
        bgImageAdapter.list.clear();
        bgImageAdapter.list.addAll(bgImages);
        bgImageAdapter.notifyDataSetChanged();
        bgImageAdapter.onItemClickListener = new ImageItemClickListener(this);
        bgImageList.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        bgImageList.setAdapter(bgImageAdapter);

        fontAdapter = new FontAdapter(requireActivity());

        final List<FontItem> fonts = new ArrayList<>();
        for (int i = 0; i < ResourceLists.fontPaths.length; i++) {
            final String path = ResourceLists.fontPaths[i];
            fonts.add(new FontItem(i, path));
        }
        this.fonts = fonts;
        fontAdapter.list.clear();
        fontAdapter.list.addAll(fonts);
        fontAdapter.notifyDataSetChanged();
        fontAdapter.onItemClickListener = new FontItemClickListener(this);
        fontList.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        fontList.setAdapter(fontAdapter);

        speedSeekBar.setOnSeekBarChangeListener(new SpeedSeekListener(this));
        textSizeSeekBar.setOnSeekBarChangeListener(new TextSizeSeekListener(this));
        blinkSeekBar.setOnSeekBarChangeListener(new BlinkSpeedSeekListener(this));

        // The handler exists before blinkSeekBar.setProgress below, which calls the listener
        // attached above whenever the restored value changes the progress.
        handler = new BlinkHandler(this, Looper.getMainLooper());
        applyScrollType(PreferenceUtils.getInt(requireActivity(), "ORIENTATION_KEY", 0));
        Context context = requireActivity();
        Log.d("pppppp", "内容》》" + PreferenceUtils.getString(context, "TEXT_KEY", context.getString(R.string.type_hint)));
        Context textContext = requireActivity();
        // The saved text is shown, falling back to the type_hint string when none has been stored.
        marqueeView.setText(PreferenceUtils.getString(textContext, "TEXT_KEY", textContext.getString(R.string.type_hint)));
        // Speed and text size are not set directly in this method. This listener runs on layout
        // passes, after which marqueeView has a real width, and applySpeed scales from that width.
        marqueeView.getViewTreeObserver().addOnGlobalLayoutListener(new ProgressRestoreListener(this));
        applyShape(PreferenceUtils.getInt(requireActivity(), "SHAPE_KEY", 0));
        applyFont(PreferenceUtils.getFont(requireActivity()));
        int type = PreferenceUtils.getInt(requireActivity(), "TEXT_COLOR_TYPE_KEY", 0);
        int currentTextColor = PreferenceUtils.getInt(requireActivity(), "TEXT_COLOR_KEY", 5);
        // Index and type are read back as a pair. With the defaults, type 0 and index 5, the text
        // colour becomes solidColors.get(5). Type 1 picks from gradientColors instead.
        applyTextColor((type == 1 ? this.gradientColors : this.solidColors).get(currentTextColor));
        restoreBackground();
        blinkSeekBar.setProgress(PreferenceUtils.getInt(requireActivity(), "BLINK_SPEED_KEY", 0));
        inputText.addTextChangedListener(new InputLimitWatcher(this));
        // DIALOG_COUNT_KEY goes up by one per view creation, only while it is below 2 and the
        // current time has reached FIRST_LAUNCH_DATE_KEY. With no stored date, 0L makes the time
        // check always pass, so the count stops at 2.
        if (PreferenceUtils.getInt(requireActivity(), "DIALOG_COUNT_KEY", 0) < 2 && System.currentTimeMillis() >= requireActivity().getSharedPreferences("default_sharepreference", Context.MODE_PRIVATE).getLong("FIRST_LAUNCH_DATE_KEY", 0L)) {
            PreferenceUtils.putInt(requireActivity(), "DIALOG_COUNT_KEY", PreferenceUtils.getInt(requireActivity(), "DIALOG_COUNT_KEY", 0) + 1);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        historyDatabase.close();
    }

    @Override
    public void onClick(View v) {
        // Sends each registered view to its action. The three picker screens use distinct request
        // codes, which onActivityResult tells apart.
        int id = v.getId();
        if (id == R.id.btn_ok) {
            saveText();
        } else if (id == R.id.play_left_btn) {
            applyScrollType(0);
        } else if (id == R.id.play_right_btn) {
            applyScrollType(1);
        } else if (id == R.id.input_confirm || id == R.id.play_btn) {
            openPlayScreen(false);
        } else if (id == R.id.btn_text_history) {
            startActivityForResult(new Intent(requireActivity(), TextSelectActivity.class),
                    10002);
        } else if (id == R.id.font_more) {
            startActivityForResult(new Intent(requireActivity(), FontSelectActivity.class),
                    10001);
        } else if (id == R.id.img_more) {
            startActivityForResult(new Intent(requireActivity(), ImgSelectActivity.class),
                    10000);
        } else if (id == R.id.record_btn) {

            // For the record button, builds a request for external storage read and write
            // permissions, and hands its outcome to RecordPermissionListener.
            PermissionBuilder request = new PermissionMediator(this.requireActivity())
                    .permissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            request.explainReasonBeforeRequest = true;
            request.explainReasonCallback = RationaleListener.instance;
            request.forwardToSettingsCallback = bn.ForwardToSettingsPrompt.INSTANCE;
            request.request(new RecordPermissionListener(this));

        }
    }

    /**
     * Callers pass 0 (left) or 1 (right). Any other value still reaches marqueeView, the
     * preference and scrollType, but leaves both selected indicators unchanged.
     */
    public final void applyScrollType(int type) {
        marqueeView.setScrollType(type);
        PreferenceUtils.putInt(requireActivity(), "ORIENTATION_KEY", type);
        scrollType = type;
        if (type == 0) {
            playRightSelected.setVisibility(View.GONE);
            playLeftSelected.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            playRightSelected.setVisibility(View.VISIBLE);
            playLeftSelected.setVisibility(View.GONE);
        }
    }

    /**
     * index is a position in shapes, while the value stored under SHAPE_KEY is shape.id. Position
     * 0 means no overlay, and the cover view is hidden.
     */
    public final void applyShape(int index) {
        final PaidItem shape = shapes.get(index);

        PreferenceUtils.putInt(requireActivity(), "SHAPE_KEY", shape.id);
        currentShape = shape;
        if (index == 0) {
            coverView.setVisibility(View.GONE);
        } else {
            coverView.setVisibility(View.VISIBLE);
            Matrix matrix = new Matrix();
            // The shape bitmap is shrunk to 60% before tiling, so a 100×100 resource repeats as
            // 60×60 tiles across coverView.
            matrix.postScale(0.6f, 0.6f);
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                    shape.resId);
            Bitmap bm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, true);
            BitmapDrawable drawable = new BitmapDrawable(bm);
            drawable.setTileModeXY(Shader.TileMode.REPEAT,
                    Shader.TileMode.REPEAT);
            drawable.setDither(true);
            coverView.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Returns true only when lockedShapes is non-null, holds the shape's id, and PreferenceUtils
     * reports no purchase. A purchase unlocks every shape.
     */
    public boolean isShapeLocked(PaidItem shapeBean) {
        int shapeIndex = shapeBean.id;
        if (lockedShapes == null) return false;
        if (lockedShapes.contains(shapeIndex) && !PreferenceUtils.isPurchased(requireActivity()))
            return true;
        return false;
    }

    /**
     * Same rule as isShapeLocked, checked against payedShapes.
     */
    public boolean isShapePayed(PaidItem shapeBean) {
        int shapeIndex = shapeBean.id;
        if (payedShapes == null) return false;
        if (payedShapes.contains(shapeIndex) && !PreferenceUtils.isPurchased(requireActivity()))
            return true;
        return false;
    }

    /**
     * Scales from the view's current width: width/250, then divided by 4 or 2 for levels 0 and 1,
     * and multiplied by 2 or 4 for levels 3 and 4. Level 2 and any other value keep the base. For
     * example, width 1000 gives 4.0, and level 0 gives 1.0. Before layout, getWidth() is 0, so
     * every level yields 0.
     */
    public void applySpeed(int level) {
        PreferenceUtils.putInt(requireActivity(),
                "SPEED_KEY", level);
        float speed = (marqueeView.getWidth()) / 250.0f;
        if (level == 0) {
            speed /= 4;
        } else if (level == 1) {
            speed /= 2;
        } else if (level == 3) {
            speed *= 2;
        } else if (level == 4) {
            speed *= 4;
        }
        this.speed = level;
        marqueeView.setSpeed(speed);
    }

    /**
     * Maps levels to sizes: 0→64, 1→86, 3→120, 4→140. Level 2 and any unlisted level fall to 104.
     */
    public void applyTextSize(int level) {
        PreferenceUtils.putInt(requireActivity(),
                "TEXT_SIZE_KEY", level);
        this.textSize = level;
        float textSize = 0;
        if (level == 0) {
            textSize = 64;
            marqueeView.setTextSize(textSize);
        } else if (level == 1) {
            textSize = 86;
            marqueeView.setTextSize(textSize);
        } else if (level == 3) {
            textSize = 120;
            marqueeView.setTextSize(textSize);
        } else if (level == 4) {
            textSize = 140;
            marqueeView.setTextSize(textSize);
        } else {
            textSize = 104;
            marqueeView.setTextSize(textSize);
        }
    }

    /**
     * fontId is matched against FontItem.id by a linear search, not used as a position. An id with
     * no match returns early, so nothing changes and nothing is stored.
     */
    public final void applyFont(int fontId) {
        FontItem item = null;
        List<FontItem> allFonts = ResourceLists.getFonts();
        for (int i = 0; i < allFonts.size(); i++) {
            if (allFonts.get(i).id == fontId) {
                item = allFonts.get(i);
                break;
            }
        }
        if (item == null)
            return;
        Typeface typeface = Typeface.createFromAsset(requireActivity().getAssets(), item.path);
        marqueeView.setTypeface(typeface);
        currentFont = item.id;
        PreferenceUtils.putInt(requireActivity(), "FONT_KEY",
                item.id);
        // The adapter is refreshed after currentFont changes so the list shows the new selection.
        fontAdapter.notifyDataSetChanged();
    }

    public void applyTextColor(ColorItem bean) {
        currentTextColor = bean;
        PreferenceUtils.putInt(requireActivity(),
                "TEXT_COLOR_KEY", bean.index);
        PreferenceUtils.putInt(requireActivity(),
                "TEXT_COLOR_TYPE_KEY", bean.type);

        // Gradient items pass their start and end colours, and the centre colour is not used here.
        // Other items pass resId as both ends, which draws a single colour.
        if (bean.type == 1) {
            marqueeView.setTextColors(bean.startColor, bean.endColor);
        } else {
            marqueeView.setTextColors(bean.resId, bean.resId);
        }
    }

    /**
     * Types 0 and 1 draw resId as the view background behind a cleared image. Type 2 sets an image
     * resource. Type 3 shows the bitmap from ImageCacheUtil only when one exists, and otherwise
     * leaves the view as it is.
     */
    public void applyBackground(ColorItem colorBean) {
        this.currentBg = colorBean;
        PreferenceUtils.putInt(requireActivity(), "BG_COLOR_KEY",
                colorBean.index);
        PreferenceUtils.putInt(requireActivity(), "BG_TYPE_KEY", colorBean.type);

        if (colorBean.type == 2) {
            backgroundView.setImageResource(colorBean.resId);
        } else if (colorBean.type == 3) {
            if (ImageCacheUtil.getBitmap(requireActivity()) != null)
                backgroundView.setImageBitmap(ImageCacheUtil.getBitmap(requireActivity()));
        } else {
            backgroundView.setImageBitmap(null);
            backgroundView.setBackground(colorBean.getDrawable(requireActivity()));
        }
    }

    public final void restoreBackground() {
        // Rebuilds the saved background item from its stored type and index. Any type other than
        // 0, 1 or 2 becomes a custom-image item (type 3) with index -1.
        int bgType = PreferenceUtils.getBgType(requireActivity());
        int bgIndex = PreferenceUtils.getBgIndex(requireActivity());
        ColorItem colorBean;
        if (bgType == 1) {
            colorBean = this.gradientColors.get(bgIndex);
        } else if (bgType == 0) {
            colorBean = this.solidColors.get(bgIndex);
        } else if (bgType == 2) {
            // A negative saved index for a background image is clamped to 0, so it shows the first
            // image.
            if (bgIndex < 0)
                bgIndex = 0;
            colorBean = ResourceLists.getBgImages().get(bgIndex);
        } else {
            colorBean = new ColorItem(3, -1, null);
        }
        applyBackground(colorBean);
        // All three background adapters are refreshed because the selection may have moved from
        // one list to another.
        bgImageAdapter.notifyDataSetChanged();
        bgGradientAdapter.notifyDataSetChanged();
        bgSolidAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled picker leaves the current state
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10000) {
                // A result from the image picker with no extras restores the saved background. A
                // "uri" extra is applied as a custom type 3 background.
                if (data.getExtras() == null) {
                    restoreBackground();
                } else {
                    Uri uri = (Uri) data.getExtras().get("uri");
                    Log.d("ToolsMainActivity", "uri: " + uri);
                    if (uri != null) {
                        applyBackground(new ColorItem(3, -1, uri));
                    }
                }
            } else if (requestCode == 10001) {
                // The font and text pickers return nothing in the Intent. Their choice is read
                // back from the preferences they share with this screen.
                applyFont(PreferenceUtils.getFont(requireActivity()));
            } else if (requestCode == 10002) {
                Context context = requireActivity();
                marqueeView.setText(PreferenceUtils.getString(context, "TEXT_KEY", context.getString(R.string.type_hint)));
            }
        }
    }

    /**
     * Copies the current selections into extras for PlayActivity. The text-colour and background
     * items go in as-is, so they must be Serializable or Parcelable for putExtra to accept them.
     */
    public final void openPlayScreen(boolean startRecord) {
        PreferenceUtils.putBoolean(requireActivity(), "CAN_RATED_KEY", true);
        Intent intent = new Intent(requireActivity(), PlayActivity.class);
        intent.putExtra("record", startRecord);
        intent.putExtra("text", marqueeView.getText());
        intent.putExtra("currentFont", currentFont);
        intent.putExtra("currentScrollType", scrollType);
        intent.putExtra("currentSpeed", speed);
        // A locked or paid-only shape is swapped for shapes.get(0) before sending. This also
        // changes currentShape on this fragment, but not the saved SHAPE_KEY.
        if (isShapeLocked(currentShape) || isShapePayed(currentShape)) {
            currentShape = shapes.get(0);
        }
        intent.putExtra("currentShapeBean", currentShape);
        intent.putExtra("currentTextSize", textSize);
        intent.putExtra("currentTextColorBean", currentTextColor);
        intent.putExtra("currentBgBean", currentBg);
        intent.putExtra("currentBlinkSpeed", blinkSpeed);
        startActivity(intent);
    }

    public Handler handler;

    /**
     * Does nothing until both views exist, or when the input is empty.
     */
    public final void saveText() {
        if (marqueeView == null || inputText == null) {
            return;
        }
        Editable mText = inputText.getText();
        if (!TextUtils.isEmpty(mText)) {
            PreferenceUtils.putText(requireActivity(),
                    mText.toString());
            String text = mText.toString();

            DatabaseHolder dbHolder = DatabaseHolder.getInstance();

            AbstractDao dao = dbHolder.daoSession.textEntityDao;

            TextHistoryEntity textHistoryEntity = new TextHistoryEntity();
            textHistoryEntity.text = text;
            textHistoryEntity.time = System.currentTimeMillis();
            // Any exception from the DAO call is printed and swallowed, so trimming and the
            // display update still run.
            try {
                dao.insert(textHistoryEntity);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Keep at most 99 history entries
            List<TextHistoryEntity> all = TextHistoryUtil.getAll();
            int size = all.size();
            if (size > 99) {
                // Walks backwards from the last entry down to position 99, deleting each by its
                // text. For example, 101 entries delete positions 100 and 99, leaving 99.
                for (int i = size - 1; i >= 99; i--) {
                    TextHistoryUtil.delete(all.get(i).text);
                }
            }
            // The marquee shows the raw Editable only after it has been stored, so what is
            // displayed matches the saved text.
            marqueeView.setText(mText);
        }
    }

}
