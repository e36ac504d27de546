/*
 * loadImages fills images with the newest device images, and selectedImages holds the picks that
 * are drawn as checked. A reload rebuilds the selection from the fresh items by matching path, so
 * a pick survives only if its file is still among the loaded rows. Each toggle redraws the grid
 * and relabels the send button. A send copies the selection into sendSelection, which may compress
 * on a worker thread and then delivers to the listener on the UI thread. The first load waits for
 * the storage permission that BaseActivity.chekPermission asks for.
 */
package cn.melvorio.agency.ui.fragment.image;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.ViewDataBinding;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.BaseRecyclerAdapter;
import cn.melvorio.agency.databinding.ImImageBinding;
import cn.melvorio.agency.databinding.ImImageItemBinding;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.ui.activity.BaseActivity;
import cn.melvorio.agency.ui.fragment.LazyFragment;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.util.ImagePickerHelper;

import com.compressor.image.ImageCompressor;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 聊天面板中的图片: the device's recent images in a grid; tapped images are selected and the send
 * button hands them to the listener. "全部" opens the album (result 109 to the activity), the
 * camera icon a single pick (result 110). Unless 原图 is checked, images are compressed first.
 */
public class ImagePickerFragment extends LazyFragment {

    /**
     * Loading stops once 100 images are held, even if the query returns more rows.
     */
    private static final int MAX_IMAGES = 100;
    /**
     * A tenth tap on an unselected image only shows the toast and leaves the selection as it was.
     */
    private static final int SELECT_LIMIT = 9;

    private ImImageBinding binding;
    private List<ImageItem> images = new ArrayList<>();
    /**
     * Its entries are the same objects held in images, because loadImages replaces old picks with
     * the fresh items.
     */
    private List<ImageItem> selectedImages = new ArrayList<>();
    private BaseRecyclerAdapter<ImageItem> adapter;
    private SelectionListener selectionListener;

    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_im_image;
    }

    @Override
    public void initView(ViewDataBinding viewDataBinding) {
        binding = (ImImageBinding) viewDataBinding;
        // A grid of four columns.
        binding.imageRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        adapter = new BaseRecyclerAdapter<ImageItem>(images, R.layout.fragment_im_image_item) {
            @Override
            public void bindData(ViewDataBinding itemBinding, final ImageItem item, int position) {
                ImImageItemBinding imageItemBinding = (ImImageItemBinding) itemBinding;
                // Applied on every bind so each item fills its cell's width.
                imageItemBinding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                ImageLoader2.displayImageSimple(getActivity(), item.path, imageItemBinding.imageView);
                // Checked state is recomputed from selectedImages on every bind, which is why a
                // toggle redraws the whole grid.
                imageItemBinding.checkbox.setChecked(selectedImages.contains(item));
                View.OnClickListener toggle = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleSelection(item);
                    }
                };
                // A tap on the row and a tap on the checkbox both run the same toggle, so either
                // one flips the selection once.
                imageItemBinding.getRoot().setOnClickListener(toggle);
                imageItemBinding.checkbox.setOnClickListener(toggle);
            }
        };
        binding.imageRecycler.setAdapter(adapter);
        // Starts disabled and labelled "发送", since nothing is selected yet.
        refreshSendButton();
    }

    @Override
    public void initListener() {
        binding.tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开相册多选
                ImagePickerHelper.openNineImagePicker();
                getActivity().startActivityForResult(new Intent(getActivity(), ImageGridActivity.class), Constant.IMAGE_PICKER);
            }
        });
        binding.cameraIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePickerHelper.startPickerForResult(getActivity(), Constant.TAKE_IMAGE);
            }
        });
        binding.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens when nothing is selected or no listener is set.
                if (selectedImages.isEmpty() || selectionListener == null) {
                    return;
                }
                // A copy is passed so that compression can swap entries without changing
                // selectedImages; the panel-level checkbox, not an item checkbox, chooses original
                // images.
                sendSelection(new ArrayList<>(selectedImages), binding.checkbox.isChecked());
            }
        });
    }

    @Override
    public void onFirstVisible() {
        ((BaseActivity) getActivity()).chekPermission("发送图片需要读取存储，请允许存储权限", new BaseActivity.PermissionCallback() {
            @Override
            public void havePermission() {
                // Images load only inside the granted callback.
                loadImages();
            }
        }, runtime.permission.Permissions.READ_EXTERNAL_STORAGE);
    }

    /**
     * 图片发出以后清空选择并重新读取相册
     */
    public void refreshAlbum() {
        // The sent picks are cleared before the reload, so none carry over; with no view, only the
        // clear happens.
        selectedImages.clear();
        if (viewCreated) {
            loadImages();
        }
    }

    /**
     * 单选图片以后重新读取相册，已选的图片保持选中
     */
    public void refreshAfterSinglePick() {
        // selectedImages is left as is; loadImages maps it onto the reloaded items by path.
        if (viewCreated) {
            loadImages();
        }
    }

    private void toggleSelection(ImageItem item) {
        if (selectedImages.contains(item)) {
            selectedImages.remove(item);
        } else if (selectedImages.size() >= SELECT_LIMIT) {
            Toast.makeText(getActivity(), "最多选择" + SELECT_LIMIT + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            selectedImages.add(item);
        }
        // Runs even when the limit was hit, which is harmless because the checkboxes are rebuilt
        // from the selection.
        adapter.notifyDataSetChanged();
        refreshSendButton();
    }

    private void refreshSendButton() {
        binding.sendButton.setEnabled(!selectedImages.isEmpty());
        // Three picks, for example, give "发送(3)".
        binding.sendButton.setText(selectedImages.isEmpty() ? "发送" : "发送(" + selectedImages.size() + ")");
    }

    /**
     * 读取最近的图片，按添加时间倒序；已选中的图片按路径保留
     */
    private void loadImages() {
        // Rebuilt from scratch: a pick whose file is gone, or which falls outside the newest 100,
        // drops out of the selection.
        List<ImageItem> selected = new ArrayList<>();
        images.clear();
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT};
        // try-with-resources closes the cursor however the loop ends; rows come newest first by
        // DATE_ADDED.
        try (Cursor cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // A null cursor, for example a failed query, yields no rows and falls through to the
            // empty state.
            while (cursor != null && cursor.moveToNext() && images.size() < MAX_IMAGES) {
                String path = cursor.getString(0);
                // Rows with a null path or a missing file are skipped, and they do not count
                // toward the 100.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                ImageItem item = new ImageItem();
                item.path = path;
                item.d = cursor.getInt(1);
                item.e = cursor.getInt(2);
                images.add(item);
                for (ImageItem old : selectedImages) {
                    // Matching by path links an old pick to the new item object.
                    if (path.equals(old.path)) {
                        selected.add(item);
                    }
                }
            }
        } catch (RuntimeException e) {
            // 没有存储权限或相册不可读时列表为空
        }
        selectedImages.clear();
        selectedImages.addAll(selected);
        adapter.notifyDataSetChanged();
        refreshSendButton();
        // Toggles LazyFragment's overlay from the result; a failed query lands here with an empty
        // list.
        if (images.isEmpty()) {
            showEmpty();
        } else {
            hideEmpty();
        }
    }

    /**
     * 不发原图时先压缩，压缩在子线程进行，完成后在主线程交给监听者
     */
    private void sendSelection(final List<ImageItem> items, final boolean original) {
        // Captured on the main thread so the worker never calls getActivity itself.
        final Activity activity = getActivity();
        // It stays disabled until the next toggle or reload calls refreshSendButton.
        binding.sendButton.setEnabled(false);
        new Thread() {
            @Override
            public void run() {
                // The !original test sits in the loop condition, so sending originals skips
                // compression entirely.
                for (int i = 0; !original && i < items.size(); i++) {
                    File file = ImageCompressor.get(activity).compress(new File(items.get(i).path));
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                    // If decoding fails to find positive bounds, the original item stays at index
                    // i.
                    if (options.outWidth > 0 && options.outHeight > 0) {
                        ImageItem compressed = new ImageItem();
                        compressed.path = file.getAbsolutePath();
                        compressed.d = options.outWidth;
                        compressed.e = options.outHeight;
                        items.set(i, compressed);
                    }
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is read at delivery time on the UI thread, after all
                        // compression is done.
                        selectionListener.onSelectionChanged(items);
                    }
                });
            }
        }.start();
    }

    public interface SelectionListener {
        void onSelectionChanged(List<ImageItem> items);
    }
}
