/*
 * A chat screen where typed or dictated questions go to a remote chatbot and its replies appear in
 * a RecyclerView list. Pressing send adds the text as a type-1 message, then request posts it over
 * Retrofit and adds the first reply text as a type-0 message. Dictation opens a speech dialog
 * whose partial results are gathered in mIatResults and joined into the edit box, so they are sent
 * only when the user presses send. The list is shared with chatAdapter, so addData works only
 * after initData has created the adapter.
 */
package com.garlario.thlottery.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.RobatChatAdapter;
import com.garlario.thlottery.base.BaseFragment;
import com.garlario.thlottery.helper.API;
import com.garlario.thlottery.model.Ask;
import com.garlario.thlottery.model.Chat;
import com.garlario.thlottery.model.Take;
import com.garlario.thlottery.util.JsonParser;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RobatFragment extends BaseFragment {
    private static final String TAG = "RobatFragment";
    private RecyclerView recyclerView;
    private Button btn_send;
    private ImageView yuyin;
    private EditText editText;
    private RobatChatAdapter chatAdapter;

    /**
     * Holds dictation pieces keyed by their "sn" value. A LinkedHashMap keeps insertion order, so
     * the joined text follows arrival order, and a repeated sn replaces its earlier piece instead
     * of adding text twice.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();

    /**
     * The same list instance is handed to the adapter in initData, so each add here must be
     * followed by a notify call for the screen to update.
     */
    private List<Chat> list = new ArrayList<>();

    public static RobatFragment newInstance() {
        return new RobatFragment();
    }

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.frag_robat, null);
        // Looks up the views by hand and attaches their click handlers before ButterKnife.bind
        // runs.
        initHeadView(view);
        ButterKnife.bind(this, view);
        return view;
    }

    private void initHeadView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.tuling_recycler);
        editText = (EditText) view.findViewById(R.id.tuling_et_text);
        btn_send = (Button) view.findViewById(R.id.tuling_btn_send);
        yuyin = (ImageView) view.findViewById(R.id.yuyinshuru);
        yuyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startSpeechDialog();
            }
        });
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String question = editText.getText().toString();
                // Empty input is ignored. Otherwise the question is shown first, the field is
                // cleared, and only then is the network call started, so the user's message
                // appears before any reply.
                if (!TextUtils.isEmpty(question)){
                    addData(question,1);
                    editText.setText("");
                    request(question);
                }
            }
        });
    }





    @Override
    public void initData() {
        // Sets up the speech SDK with an app id. This has to happen before the dictation dialog
        // can initialize.
        SpeechUtility.createUtility(getContext(), "appid=" + "YOUR_IFLYTEK_APP_ID");
        // Seeds the chat with three messages typed 0, 1, 0. Type 1 is the kind addData uses for
        // user input, and type 0 the kind it uses for bot replies.
        Chat chat1 = new Chat("你好，智能助手为您服务",0);
        list.add(chat1);
        Chat chat2 = new Chat("你好，你现在会些什么呢？",1);
        list.add(chat2);
        Chat chat3 = new Chat("目前本助手正在学习升级中，您有什么问题可以尝试问问我哦",0);
        list.add(chat3);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        //绑定适配器
        chatAdapter = new RobatChatAdapter(getContext(), list);
        recyclerView.setAdapter(chatAdapter);
    }






      private RecognizerListener mRecoListener = new RecognizerListener() {

        @Override
        public void onVolumeChanged(int i, byte[] bytes) {


        }

        @Override
        public void onBeginOfSpeech() {


        }

        @Override
        public void onEndOfSpeech() {

        }

        @Override
        public void onResult(RecognizerResult recognizerResult, boolean b) {
            }

        @Override
        public void onError(SpeechError speechError) {


        }

        @Override
        public void onEvent(int i, int i2, int i3, Bundle bundle) {

        }
    };
    /**
     * Opens the dictation dialog for Mandarin Chinese, starting from no pieces. Results arrive in
     * MyRecognizerDialogListener and init failures in MyInitListener.
     */
    private void startSpeechDialog(){
        // Clears the pieces from the last dictation so they are not glued in front of the new
        // text.
        mIatResults.clear();
        RecognizerDialog recognizerDialog=new RecognizerDialog(getContext(),new MyInitListener());
        recognizerDialog.setParameter("language","zh_cn");
        recognizerDialog.setParameter("accent","mandarin");
        recognizerDialog.setListener(new MyRecognizerDialogListener());
        recognizerDialog.show();
    }

    private void startSpeech(){
        SpeechRecognizer recognizer = SpeechRecognizer.createRecognizer(getContext(), null);
        recognizer.setParameter("domain","iat");
        recognizer.setParameter("language","zh_cn");
        recognizer.setParameter("accent","mandarin");
        recognizer.startListening(mRecoListener);
    }

    public static class MySynthesizerListener implements SynthesizerListener {

        @Override
        public void onSpeakBegin() {


        }

        @Override
        public void onBufferProgress(int i, int i2, int i3, String s) {


        }

        @Override
        public void onSpeakPaused() {


        }

        @Override
        public void onSpeakResumed() {


        }

        @Override
        public void onSpeakProgress(int i, int i2, int i3) {

        }

        @Override
        public void onCompleted(SpeechError speechError) {


        }

        @Override
        public void onEvent(int i, int i2, int i3, Bundle bundle) {

        }
    }
    /**
     * Appends one message, notifies only its position and scrolls to it.
     */
    private void addData(String content, int type) {
        // 添加新的item
        Chat chat = new Chat(content,type);
        list.add(chat);
        // The new item is always the last index. With the three seed messages, the first added
        // message lands at index 3, so only position 3 is inserted and scrolled to.
        chatAdapter.notifyItemInserted(list.size() - 1);
        recyclerView.scrollToPosition(list.size() - 1);
    }



    /**
     * Sends the question with the user info, and the call runs asynchronously. Only the text of
     * the first result is added to the chat. A failed call, an error status or an empty result list
     * is just logged, so no reply appears.
     */
    private void request(String question) {
        // Builds the request body: user credentials in UserInfoBean and the question wrapped as
        // input text in PerceptionBean.
        Ask ask = new Ask();
        Ask.UserInfoBean user = new Ask.UserInfoBean();
        user.setApiKey("YOUR_TULING_API_KEY");
        user.setUserId("YOUR_TULING_USER_ID");
        ask.setUserInfo(user);
        Ask.PerceptionBean.InputTextBean text = new Ask.PerceptionBean.InputTextBean(question);
        ask.setPerception(new Ask.PerceptionBean(text));
        //请求
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://openapi.tuling123.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(OkGo.getInstance().getOkHttpClient())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        API api = retrofit.create(API.class);
        api.request(ask).enqueue(new Callback<Take>() {
            @Override
            public void onResponse(Call<Take> call, Response<Take> response) {
                // Short-circuit order matters: for a non-2xx status the body is never read. For
                // example, a 500 response logs code 500 and returns before getResults is called.
                if (!response.isSuccessful() || response.body().getResults().isEmpty()) {
                    Log.d("test","请求失败： "+response.code());
                    return;
                }
                // Any later entries in the results list are ignored.
                String result =  response.body().getResults().get(0).getValues().getText();
                //添加一条机器人发来的消息
                addData(result,0);
                Log.d("test","接受到的机器人回复的数据： "+result);
            }

            @Override
            public void onFailure(Call<Take> call, Throwable t) {
                Log.d("test","请求失败： "+t.toString());
            }
        });

    }

    class MyInitListener implements InitListener {

        @Override
        public void onInit(int code) {
            // A non-zero init code only triggers a short toast. The dialog is still shown.
            if (code != 0) {
                Toast.makeText(getContext(), "初始化失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
    class MyRecognizerDialogListener implements RecognizerDialogListener {
        @Override
        public void onResult(RecognizerResult recognizerResult, boolean b) {
            // Each callback carries one JSON piece. The text is pulled out by JsonParser, and the
            // JSON is parsed a second time to read its "sn". If that parse fails, sn stays null
            // and the piece is stored under the null key.
            String json = recognizerResult.getResultString();
            String text = JsonParser.parseIatResult(json);
            String sn = null;
           try {
                JSONObject resultJson = new JSONObject(recognizerResult.getResultString());
                sn = resultJson.optString("sn");
            } catch (JSONException e) {
                e.printStackTrace();
            }
              mIatResults.put(sn, text);
               // Rebuilds the whole text from every stored piece on each callback, then moves the
               // cursor to the end. For example, pieces "ab" under sn 1 and "cd" under sn 2 give
               // "abcd". The last-result flag is not checked.
               StringBuffer resultBuffer = new StringBuffer();
               for (String key : mIatResults.keySet()) {
                resultBuffer.append(mIatResults.get(key));}
             editText.setText(resultBuffer.toString());
             editText.setSelection(editText.length());

        }
        @Override
        public void onError(SpeechError speechError) {
        }
    }
}
