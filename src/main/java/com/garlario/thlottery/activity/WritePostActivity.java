/*
 * Lets the current user write a post with a title, required content and up to nine images, then
 * saves it. The picker adapter and onActivityResult share selImageList: the picker flow appends
 * the chosen images, and the preview flow replaces the list with the one it returns. Publishing
 * runs publishPost, then publishPostNext, then doPublish. Content is checked, any images are
 * batch-uploaded with their URLs packed into a JSON string, and the post record is saved with the
 * user's id, name and photo. The waiting dialog spans upload and save, and a successful save sets
 * a result and closes the screen.
 */
package com.garlario.thlottery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UploadBatchListener;

import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.ImagePickerAdapter;
import com.garlario.thlottery.app.App;
import com.garlario.thlottery.base.BaseActivity;
import com.garlario.thlottery.model.bmob.ChPost;
import com.garlario.thlottery.model.bmob.User;
import com.garlario.thlottery.util.ImageLoaderManager;
import com.garlario.thlottery.util.T;
import com.garlario.thlottery.widget.IconTextView;
import com.garlario.thlottery.widget.RoundImageView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WritePostActivity extends BaseActivity {
    @Bind(R.id.iv_return)
    IconTextView mIvReturn;
    @Bind(R.id.iv_user_photo)
    RoundImageView mIvUserPhoto;
    @Bind(R.id.et_title)
    EditText mEtTitle;
    @Bind(R.id.et_content)
    EditText mEtContent;
    @Bind(R.id.rv_image)
    RecyclerView mRvImage;
    @Bind(R.id.tv_post)
    TextView mTvPost;

    private ArrayList<ImageItem> images;
    private ArrayList<ImageItem> selImageList= new ArrayList<>(); //当前选择的所有图片
    private int maxImgCount = 9;               //允许选择图片最大数
    /**
     * Position value that the item click listener treats as the add-image cell rather than a real
     * image.
     */
    public final static int IMAGE_ITEM_ADD = -1;
    /**
     * These request codes keep picker and preview results apart in onActivityResult.
     */
    private static final int REQUEST_CODE_SELECT = 100;
    private static final int REQUEST_CODE_PREVIEW = 101;
    private ImagePickerAdapter adapter;
    /**
     * Current user from App, read once in initView and used for the avatar and for the post's
     * owner fields.
     */
    private User mUserInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_post);
        initView();
    }

    private void initView() {
        mUserInfo = App.getUserInfo();
        // Skips loading when the user has no photo URL, leaving the avatar view as it is.
        if (!TextUtils.isEmpty(mUserInfo.getUser_photo())) {
            ImageLoaderManager.LoadImage(this, mUserInfo.getUser_photo(), mIvUserPhoto);
        }
        // The adapter gets selImageList and the limit of nine; setImages is called with the same
        // list after every change.
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position == IMAGE_ITEM_ADD) {
                    selectImg();
                } else {
                    Intent intent = new Intent(WritePostActivity.this, ImagePreviewDelActivity.class);
                    // The preview opens on the adapter's current images at the tapped position,
                    // and the list it hands back comes in under REQUEST_CODE_PREVIEW.
                    intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
                    intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                    intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS,true);
                    startActivityForResult(intent, REQUEST_CODE_PREVIEW);
                }
            }
        });
        mRvImage.setLayoutManager(new GridLayoutManager(this, 4));
        mRvImage.setHasFixedSize(true);
        mRvImage.setAdapter(adapter);
    }

    private void selectImg() {
        App.getImagePickerInstance().setMultiMode(true);
        // Limits the picker to the free slots. With 3 images chosen, 9 - 3 lets 6 more be picked,
        // and with 9 chosen the limit is 0.
        App.getImagePickerInstance().setSelectLimit(maxImgCount - selImageList.size());
        Intent intent = new Intent(WritePostActivity.this, ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    /**
     * 选择图片操作
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CODE_ITEMS answers the picker and RESULT_CODE_BACK answers the preview. The
        // request code is also checked so a result is only applied to its own flow.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    // Picker results are appended, so earlier choices stay.
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    // The preview returns the full list to keep, so the old list is cleared before
                    // copying it in.
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }
    }

    @OnClick({R.id.iv_return, R.id.tv_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_post:
                publishPost();
                break;
        }
    }

    private void publishPost() {
        // The title is trimmed but may be empty. Only empty or all-whitespace content stops the
        // post, with a toast.
        String title = mEtTitle.getText().toString().trim();
        String content = mEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            T.showShort(this, "内容不能为空");
            return;
        }
        publishPostNext(title,content);
    }

    private void publishPostNext(final String title,final String content) {
        // The dialog opened here is closed by doPublish's callback or by an upload error.
        showWaitingDialog("正在发布帖子...");
        if(selImageList.size()>0){
            // Local file paths of the chosen images, in selection order, for the batch upload.
            final String[] filePaths = new String[selImageList.size()];
            for (int i = 0; i < selImageList.size(); i ++) {
                filePaths[i] = selImageList.get(i).path;
            }
            BmobFile.uploadBatch(filePaths, new UploadBatchListener() {
                @Override
                public void onSuccess(List<BmobFile> files, List<String> urls) {
                    //1、files-上传完成后的BmobFile集合，是为了方便大家对其上传后的数据进行操作，例如你可以将该文件保存到表中
                    //2、urls-上传文件的完整url地址
                    if (urls.size() == filePaths.length) {//如果数量相等，则代表文件全部上传完成
                        // Builds one object per URL, so two uploaded images give an array of two
                        // objects that each hold only a url key. Its string form is stored with
                        // the post.
                        JSONArray jsonArray = new JSONArray();
                        for (String url : urls) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("url", url);
                                jsonArray.put(jsonObject);
                            } catch (JSONException e) {
                                // An object whose put fails is left out of the array, and
                                // publishing continues.
                                e.printStackTrace();
                            }
                        }
                        doPublish(title,content,jsonArray.toString());
                    }
                }

                @Override
                public void onError(int statuscode, String errormsg) {
                    // An upload error stops publishing before any record is saved; the toast
                    // appends the error message.
                    T.showShort(WritePostActivity.this, "发布失败" + errormsg);
                    hideWaitingDialog();
                }

                @Override
                public void onProgress(int curIndex, int curPercent, int total, int totalPercent) {
                    //1、curIndex--表示当前第几个文件正在上传
                    //2、curPercent--表示当前上传文件的进度值（百分比）
                    //3、total--表示总的上传文件数
                    //4、totalPercent--表示总的上传进度（百分比）
                }
            });
        }else{
            // With no images, the post is saved straight away with an empty image string.
            doPublish(title,content,"");
        }
    }

    private void doPublish(String title, String content, String jsonString) {
        //保存到服务器
        ChPost chPost = new ChPost();
        // Copies the owner's id, name and photo onto the post record.
        chPost.setUserid(mUserInfo.getObjectId());
        chPost.setTitle(title);
        chPost.setContent(content);
        // A new post starts with a comment count of zero.
        chPost.setCommoent_num(0);
        chPost.setUsername(mUserInfo.getUsername());
        chPost.setUser_photo(mUserInfo.getUser_photo());
        chPost.setContent_image(jsonString);
        chPost.setSport(true);
        chPost.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
                if (e == null) {
                    T.showShort(WritePostActivity.this, "发表成功");
                    Intent intent = new Intent();
                    // Reports result code 100 with an empty intent to the launching activity, then
                    // closes the screen.
                    setResult(100, intent);
                    hideWaitingDialog();
                    finish();
                } else {
                    // On failure the dialog closes but the screen stays open with its input, so
                    // posting can be tried again. A new tap uploads the images again.
                    T.showShort(WritePostActivity.this, "发表失败" + e);
                    hideWaitingDialog();
                }
            }
        });
    }

}
