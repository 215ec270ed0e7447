/*
 * The avatar maker: downloads the avatar chosen in the spinner from the avatar server (base URL
 * from the setting avatar.host) under a name the user types (AvatarSaveClickListener) into the
 * avatar folder, lists the downloaded avatars, previews the tapped one in its frame
 * (AvatarItemClickListener) and saves the framed avatar as a PNG (AvatarSaveTask).
 */
package com.ralrobex.smalltoolslibrary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.whwq.qujuhuihuawu.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.ui.click.MultiLightActionClickListener;
import base.BaseActivity;
import download.FileDownload;
import handlers.AvatarItemClickListener;
import handlers.AvatarSaveClickListener;
import handlers.AvatarSaveTask;
import tools.FileUtils;
import tools.ImageSaver;

public class AvatarMakeActivity extends BaseActivity {
    public static int STATE;
    /** The downloaded avatars' folder under the storage root. */
    public static final String IMG_PATH = "/工具箱/头像/";

    /**
     * These views and the adapter are public so the handlers built here, which receive this
     * activity, can reach them.
     */
    public ViewGroup rootLayout;
    public View previewLayout;
    public View avatarView;
    public ImageView avatarImage;
    public AvatarAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avatar_make);
        rootLayout = findViewById(R.id.root_layout);
        previewLayout = findViewById(R.id.preview_layout);
        avatarView = findViewById(R.id.avatar_view);
        avatarImage = findViewById(R.id.avatar_image);
        findViewById(R.id.back_iv).setOnClickListener(new MultiLightActionClickListener(this, 2));
        findViewById(R.id.download_button).setOnClickListener(v -> showDownloadDialog());
        findViewById(R.id.save_button).setOnClickListener(v -> {
            // Shows progress first, then runs AvatarSaveTask on a new thread, off the UI thread.
            ImageSaver.showProgress(this);
            new Thread(new AvatarSaveTask(this)).start();
        });
        RecyclerView list = findViewById(R.id.avatar_list);
        // Three avatars per row.
        list.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new AvatarAdapter(this);
        list.setAdapter(adapter);
        // Fills the list at start with files already in the folder.
        loadAvatars();
    }

    /** The dialog that downloads the chosen avatar under the typed name. */
    private void showDownloadDialog() {
        // Spinner positions start at 0 and avatar numbers at 1, so position 2 loads
        // "/avatar/3.png".
        int choice = ((Spinner) findViewById(R.id.avatar_spinner)).getSelectedItemPosition() + 1;
        // The avatar.host system property gives the base URL, with a built-in default when it is
        // not set.
        String imageUrl = System.getProperty("avatar.host", "http://127.0.0.1:18620") + "/avatar/" + choice + ".png";
        AlertDialog dialog = new MaterialAlertDialogBuilder(this).setView(R.layout.dialog_avatar_download).create();
        // The dialog is shown before its views are looked up, because an AlertDialog installs its
        // content only when it is created on show.
        dialog.show();
        MaterialButton saveButton = dialog.findViewById(R.id.download_save);
        // The listener gets the dialog's name field, its layout, the button, the progress bar, the
        // folder, the URL and the dialog itself.
        saveButton.setOnClickListener(new AvatarSaveClickListener(this, dialog.findViewById(R.id.name_input),
                dialog.findViewById(R.id.name_layout), saveButton, dialog.findViewById(R.id.download_progress), IMG_PATH, imageUrl, dialog));
    }

    /** Lists the avatar folder's files, in name order. */
    public void loadAvatars() {
        // listFiles returns null when the folder is missing or unreadable; the list is then simply
        // emptied.
        File[] files = new File(FileUtils.getRootPath() + IMG_PATH).listFiles();
        adapter.items.clear();
        if (files != null) {
            // Files sort by path string, so "10.png" comes before "2.png".
            Arrays.sort(files);
            // Each item is a one-entry map keyed "name" holding the full path, which
            // onBindViewHolder reads back.
            for (File file : files) adapter.items.add(Collections.singletonMap("name", file.getPath()));
        }
        // The whole list is rebuilt, so the whole adapter is refreshed.
        adapter.notifyDataSetChanged();
    }

    /** The downloaded avatars; a tap previews one. */
    public static class AvatarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final AvatarMakeActivity activity;
        public final List<Map<String, ?>> items = new ArrayList<>();

        public AvatarAdapter(AvatarMakeActivity activity) {
            this.activity = activity;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated item.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_avatar, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ImageView) holder.itemView).setImageBitmap(FileUtils.decodeBitmap(String.valueOf(items.get(position).get("name")), 300, 300));
            // A new listener each bind carries this adapter and the bound position.
            holder.itemView.setOnClickListener(new AvatarItemClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /** The end of a download: closes the dialog and lists the new avatar, or shows the failure on the name. */
    public static class DownloadCompleteListener implements FileDownload.DownloadListener {
        public final AvatarMakeActivity activity;
        public final ProgressBar progressBar;
        public final AlertDialog dialog;
        public final String imgPath;
        public final TextInputEditText nameInput;

        public DownloadCompleteListener(AvatarMakeActivity activity, ProgressBar progressBar, AlertDialog dialog, String imgPath, TextInputEditText nameInput) {
            this.activity = activity;
            this.progressBar = progressBar;
            this.dialog = dialog;
            this.imgPath = imgPath;
            this.nameInput = nameInput;
        }

        @Override
        public void onDownloadComplete() {
            // The progress bar is hidden on both outcomes.
            progressBar.setVisibility(View.GONE);
            dialog.dismiss();
            // Reloading lists the newly downloaded file.
            activity.loadAvatars();
        }

        @Override
        public void onError(String message) {
            progressBar.setVisibility(View.GONE);
            // On failure the dialog stays open and the message appears as the name field's error,
            // after the localized failure text.
            nameInput.setError(activity.getString(R.string.avatar_download_failed) + ": " + message);
        }
    }
}
