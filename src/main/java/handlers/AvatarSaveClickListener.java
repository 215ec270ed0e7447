/*
 * Handles the save button of the avatar download dialog. It checks the file name, then builds a
 * FileDownload request into a folder under the storage root and queues it for background download.
 * Progress updates go to the button and progress bar. Completion goes to the activity's
 * DownloadCompleteListener, which gets the dialog, folder and name input. The request gets an id
 * derived from url, folder and name, is registered in the shared RequestQueue, and is submitted to
 * the core download executor.
 */
package handlers;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.ralrobex.smalltoolslibrary.AvatarMakeActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

import download.FileDownload;
import download.RequestBuilder;
import downloadqueue.DownloadTask;
import downloadqueue.RequestQueue;
import executors.Core;
import executors.DefaultExecutors;
import tools.FileUtils;

public final class AvatarSaveClickListener implements View.OnClickListener {
    public final AvatarMakeActivity activity;
    public final TextInputEditText nameInput;
    public final TextInputLayout nameLayout;
    public final MaterialButton saveButton;
    public final ProgressBar progressBar;
    public final String imagePath;
    public final String imageUrl;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        // An empty name sets an error on the input layout and returns before any UI change or file
        // work. A name made only of spaces passes this check.
        if (TextUtils.isEmpty(nameInput.getText())) {
            nameLayout.setError("请输入文件名称");
            nameLayout.setErrorEnabled(true);
            return;
        }
        // The button text and the visible progress bar show that work has started. The progress
        // listener set below keeps updating both.
        saveButton.setText("请稍等");
        progressBar.setVisibility(View.VISIBLE);
        // The target folder is created only when missing. imagePath is joined to the root path with
        // no separator added, and the same joined path is used as the save folder below.
        if (!FileUtils.exists(FileUtils.getRootPath().concat(imagePath))) {
            FileUtils.createDirectory(FileUtils.getRootPath().concat(imagePath));
        }
        String saveFolder = FileUtils.getRootPath().concat(imagePath);
        String name = String.valueOf(nameInput.getText());
        RequestBuilder builder = new RequestBuilder(imageUrl, saveFolder, name);
        FileDownload request = new FileDownload(builder);
        request.startListener = TextBuilder.INSTANCE;
        request.pauseListener = TextBuilder.INSTANCE;
        request.progressListener = new DownloadProgressListener(saveButton, progressBar);
        // The completion listener gets the dialog and name input, so it can update them once the
        // file arrives.
        request.downloadListener = new AvatarMakeActivity.DownloadCompleteListener(activity, progressBar, dialog, imagePath, nameInput);
        // The download id is the hash of the hex MD5 of url, folder and file name
        String url = request.url;
        String dirPath = request.dirPath;
        String fileName = request.fileName;
        // The folder and file name are appended with File.separator between the parts. A different
        // folder or name for the same url therefore gives a different id source.
        StringBuilder idBuilder = new StringBuilder(url);
        String separator = File.separator;
        String idSource = idBuilder.append(separator).append(dirPath).append(separator).append(fileName).toString();
        byte[] digest;
        try {
            // Java platforms must support MD5 and UTF-8, so these checked exceptions are rethrown
            // unchecked instead of handled.
            digest = MessageDigest.getInstance("MD5").digest(idSource.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }
        // An MD5 digest is 16 bytes, and each byte becomes two hex digits, so the hex text is 32
        // characters.
        StringBuilder hex = new StringBuilder(digest.length * 2);
        for (byte value : digest) {
            // Masking turns the signed byte into 0..255. For example, byte -1 becomes 255 and
            // prints "ff". Byte 5 would print as a single "5", so the zero pad makes it "05" and
            // keeps every byte two characters wide.
            int unsigned = value & 0xff;
            if (unsigned < 16) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(unsigned));
        }
        // The id is String.hashCode of the hex text, so the same url, folder and name always give
        // the same int id.
        request.downloadId = hex.toString().hashCode();
        RequestQueue queue = RequestQueue.getInstance();
        // The request is registered before it is submitted, so the queue entry already exists when
        // the task starts.
        queue.currentRequests.put(request.downloadId, request);
        request.status = 1;
        // Each call takes the next value of the queue's shared counter, so requests queued later
        // get larger sequence numbers.
        request.sequenceNumber = queue.sequenceGenerator.incrementAndGet();
        // The cast requires the core executor supplier to be a DefaultExecutors. The returned
        // future is kept on the request.
        request.future = ((DefaultExecutors) Core.getInstance().executorSupplier).downloadExecutor.submit(new DownloadTask(request));
    }

    public AvatarSaveClickListener(AvatarMakeActivity activity, TextInputEditText nameInput, TextInputLayout nameLayout, MaterialButton saveButton, ProgressBar progressBar, String imagePath, String imageUrl, AlertDialog dialog) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.saveButton = saveButton;
        this.progressBar = progressBar;
        this.imagePath = imagePath;
        this.imageUrl = imageUrl;
        this.dialog = dialog;
    }
}
