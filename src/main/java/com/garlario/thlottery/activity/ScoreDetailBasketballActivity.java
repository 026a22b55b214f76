/*
 * Shows the detail screen for one basketball match, identified by the match_id extra of the
 * starting intent. onCreate binds the views, reads the id and prepares a shared row-shading
 * format, then starts three independent GET requests. Their callbacks fill the header, the two
 * recent-match record tables and the two handicap tables. The header callback also stores the team
 * names that the handicap tables use as titles, so those titles depend on which callback runs
 * first. Only the record data decides whether the content area or the empty-data layout is shown.
 */
package com.garlario.thlottery.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;
import com.bin.david.form.data.table.TableData;
import com.garlario.thlottery.R;
import com.garlario.thlottery.base.BaseActivity;
import com.garlario.thlottery.helper.JsonCallback;
import com.garlario.thlottery.model.score.GetBasketballMatchBean;
import com.garlario.thlottery.model.score.GetTeamMatchsBean;
import com.garlario.thlottery.model.score.NumBean;
import com.garlario.thlottery.model.score.QryFutureMatchsBean;
import com.garlario.thlottery.model.score.ScoreBaskHisVO;
import com.garlario.thlottery.model.score.ScoreBaskPanVO;
import com.garlario.thlottery.model.score.ScoreDetailHeadBasketballVO;
import com.garlario.thlottery.util.ImageLoaderManager;
import com.garlario.thlottery.widget.IconTextView;
import com.garlario.thlottery.widget.RoundImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe ：篮球详情
 */
public class ScoreDetailBasketballActivity extends BaseActivity {
    @Bind(R.id.tv_return)
    IconTextView tvReturn;

    @Bind(R.id.tv_league_name)
    TextView tvLeagueName;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_score)
    TextView tvScore;
    @Bind(R.id.tv_score_small)
    TextView tvScoreSmall;
    @Bind(R.id.iv_group1)
    RoundImageView ivGroup1;
    @Bind(R.id.tv_group1_name)
    TextView tvGroup1Name;
    @Bind(R.id.tv_home_rank)
    TextView tvHomeRank;
    @Bind(R.id.iv_group2)
    RoundImageView ivGroup2;
    @Bind(R.id.tv_group2_name)
    TextView tvGroup2Name;
    @Bind(R.id.tv_guest_rank)
    TextView tvGuestRank;

    /**
     * Read once in init and sent with every request; it is null when the intent carries no
     * match_id extra.
     */
    private String matchId;

    /**
     * The record tables are filled by setAnalyzeUI and the handicap tables by setPanUI.
     */
    @Bind(R.id.table_home_record)
    SmartTable tableHomeRecord;
    @Bind(R.id.table_guest_record)
    SmartTable tableGuestRecord;
    @Bind(R.id.table_home_pan)
    SmartTable tableHomePan;
    @Bind(R.id.table_guest_pan)
    SmartTable tableGuestPan;

    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.ll_emply_data)
    LinearLayout llEmplyData;


    /**
     * Built in initView and shared by all four tables, so it must exist before any request
     * callback applies it.
     */
    private BaseCellBackgroundFormat<CellInfo> backgroundFormat;

    /**
     * Both start empty and are replaced by setHeadUI. setPanUI reads them as table titles, so if
     * the handicap response is handled before the header response, those tables get empty titles.
     */
    private String homeName = "";
    private String guestName = "";


    /**
     * The order matters: setContentView creates the views that bind looks up, init sets matchId
     * before initData sends it, and initView creates backgroundFormat before any callback can use
     * it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_detail_basketball);
        ButterKnife.bind(this);
        init();
        initView();
        initData();

    }





    private void initView() {
        // Even rows get the content background, odd rows none
        backgroundFormat = new BaseCellBackgroundFormat<CellInfo>() {
            @Override
            public int getBackGroundColor(CellInfo cellInfo) {
                // Row parity decides the colour: with five data rows, indices 0, 2 and 4 are
                // shaded and 1 and 3 are left transparent.
                if ((cellInfo.row % 2) == 0) {
                    return ContextCompat.getColor(ScoreDetailBasketballActivity.this, R.color.content_bg);
                }
                return Color.TRANSPARENT;
            }
        };
    }

    private void init() {
        // Sent as the match_id parameter of all three requests.
        matchId = getIntent().getStringExtra("match_id");
    }

    /**
     * OkGo runs each request asynchronously and calls onSuccess on the main thread, so the three
     * callbacks can arrive in any order and each one updates its own part of the screen.
     */
    private void initData() {
        OkGo.<ScoreDetailHeadBasketballVO>get("https://api.lottery-data.example/app-web/api/match/get_basketball_match")
                .params("match_id", matchId)
                .execute(new JsonCallback<ScoreDetailHeadBasketballVO>() {
                    @Override
                    public void onSuccess(Response<ScoreDetailHeadBasketballVO> response) {
                        ScoreDetailHeadBasketballVO body = response.body();
                        setHeadUI(body.getGet_basketball_match());
                    }
                });


        // sport_type is fixed inside the URL, while params adds match_id as a further query
        // parameter.
        OkGo.<ScoreBaskHisVO>get("https://api.lottery-data.example/app-web/api/match/get_team_matchs?sport_type=1")
                .params("match_id", matchId)
                .execute(new JsonCallback<ScoreBaskHisVO>() {
                    @Override
                    public void onSuccess(Response<ScoreBaskHisVO> response) {
                        ScoreBaskHisVO body = response.body();
                        setAnalyzeUI(body.getGet_team_matchs());
                    }
                });

        OkGo.<ScoreBaskPanVO>get("https://api.lottery-data.example/app-web/api/match/qry_future_matchs?sport_type=1")
                .params("match_id", matchId)
                .execute(new JsonCallback<ScoreBaskPanVO>() {
                    @Override
                    public void onSuccess(Response<ScoreBaskPanVO> response) {
                        ScoreBaskPanVO body = response.body();
                        setPanUI(body.getQry_future_matchs());
                    }
                });



    }

    /**
     * Copies the header fields into the views. The score text joins the two scores with " : ", so
     * a home score of 98 and a guest score of 102 show as 98 : 102.
     */
    private void setHeadUI(GetBasketballMatchBean headBasketballVO) {
        homeName = headBasketballVO.getHome_team_name();
        guestName = headBasketballVO.getGuest_team_name();
        tvLeagueName.setText(headBasketballVO.getLeague_name());
        tvTime.setText(headBasketballVO.getMatch_time());
        tvScore.setText(headBasketballVO.getHome_team_score() + " : " + headBasketballVO.getGuest_team_score());
        ImageLoaderManager.LoadImage(this, headBasketballVO.getHome_team_logo(), ivGroup1);
        ImageLoaderManager.LoadImage(this, headBasketballVO.getGuest_team_logo(), ivGroup2);

        // Joining with an empty string hands setText a String, so a null team name shows as the
        // text null.
        tvGroup1Name.setText("" + headBasketballVO.getHome_team_name());
        tvGroup2Name.setText("" + headBasketballVO.getGuest_team_name());
    }

    /**
     * Turns each handicap entry's list of numbers into one NumBean row and shows the home rows and
     * guest rows in separate tables. Every nums list must hold at least eight entries, because
     * get(7) throws IndexOutOfBoundsException otherwise.
     */
    private void setPanUI(QryFutureMatchsBean futureMatchsBean) {
        List<QryFutureMatchsBean.HomeHandicapsBean> home_handicaps = futureMatchsBean.getHome_handicaps();
        List<QryFutureMatchsBean.GuestHandicapsBean> guest_handicaps = futureMatchsBean.getGuest_handicaps();

        // The second Column argument names the NumBean field the column reads, so the keys a to h
        // must match the setters used below.
        Column<String> columnA = new Column<>("主场", "a");
        Column<String> columnB = new Column<>("赢盘", "b");
        Column<String> columnC = new Column<>("走水", "c");
        Column<String> columnD = new Column<>("输盘", "d");
        Column<String> columnE = new Column<>("走水率", "e");

        Column<String> columnF = new Column<>("大球", "f");
        Column<String> columnG = new Column<>("小球", "g");
        Column<String> columnH = new Column<>("大球率", "h");

        List<NumBean> list=new ArrayList<>();

        // A null or empty handicap list skips this whole block, which leaves the table's data and
        // visibility as they were.
        if (home_handicaps!=null&&home_handicaps.size()>0){
            for(int i=0;i<home_handicaps.size();i++){
                NumBean bean=new NumBean();
                // Indexes 0 to 7 of each entry's nums fill a to h in order.
                bean.setA(home_handicaps.get(i).getNums().get(0));
                bean.setB(home_handicaps.get(i).getNums().get(1));
                bean.setC(home_handicaps.get(i).getNums().get(2));
                bean.setD(home_handicaps.get(i).getNums().get(3));
                bean.setE(home_handicaps.get(i).getNums().get(4));
                bean.setF(home_handicaps.get(i).getNums().get(5));
                bean.setG(home_handicaps.get(i).getNums().get(6));
                bean.setH(home_handicaps.get(i).getNums().get(7));
                list.add(bean);
            }
            if (list != null && list.size() > 0) {
                // Each entry becomes one row, so three home handicap entries give a three-row
                // table titled with homeName.
                final TableData<NumBean> tableData = new TableData<>(homeName, list, columnA, columnB, columnC, columnD, columnE, columnF, columnG, columnH);
                tableHomePan.getConfig().setContentCellBackgroundFormat(backgroundFormat);
                tableHomePan.getConfig().setShowXSequence(false);//是否显示X轴序号
                tableHomePan.getConfig().setShowYSequence(false);//是否显示Y轴序号
                tableHomePan.setTableData(tableData);
            } else {
                tableHomePan.setVisibility(View.GONE);
            }
        }



        Column<String> columnA1 = new Column<>("主场", "a");
        Column<String> columnB1 = new Column<>("赢盘", "b");
        Column<String> columnC1 = new Column<>("走水", "c");
        Column<String> columnD1 = new Column<>("输盘", "d");
        Column<String> columnE1 = new Column<>("走水率", "e");

        Column<String> columnF1 = new Column<>("大球", "f");
        Column<String> columnG1 = new Column<>("小球", "g");
        Column<String> columnH1 = new Column<>("大球率", "h");

        List<NumBean> list1=new ArrayList<>();



        // Uses the same eight-index mapping as the home block; this block also makes the guest
        // table visible before setting its data.
        if (guest_handicaps!=null&&guest_handicaps.size()>0){
            for(int i=0;i<guest_handicaps.size();i++){
                NumBean bean=new NumBean();
                bean.setA(guest_handicaps.get(i).getNums().get(0));
                bean.setB(guest_handicaps.get(i).getNums().get(1));
                bean.setC(guest_handicaps.get(i).getNums().get(2));
                bean.setD(guest_handicaps.get(i).getNums().get(3));
                bean.setE(guest_handicaps.get(i).getNums().get(4));
                bean.setF(guest_handicaps.get(i).getNums().get(5));
                bean.setG(guest_handicaps.get(i).getNums().get(6));
                bean.setH(guest_handicaps.get(i).getNums().get(7));
                list1.add(bean);
            }
            if (list1 != null && list1.size() > 0) {
                final TableData<NumBean> tableData = new TableData<>(guestName, list1, columnA1, columnB1, columnC1, columnD1, columnE1, columnF1, columnG1, columnH1);
                tableGuestPan.getConfig().setContentCellBackgroundFormat(backgroundFormat);
                tableGuestPan.getConfig().setShowXSequence(false);//是否显示X轴序号
                tableGuestPan.getConfig().setShowYSequence(false);//是否显示Y轴序号
                tableGuestPan.setVisibility(View.VISIBLE);
                tableGuestPan.setTableData(tableData);
            } else {
                tableGuestPan.setVisibility(View.GONE);
            }
        }
    }



    /**
     * Fills the record tables from two raw lists. Each element must have the fields match_time,
     * home_team_name, guest_team_name, home_team_score, guest_team_score and match_result, because
     * the Column field names read them. The titles come from this bean's team names, not from
     * homeName or guestName.
     */
    private void setAnalyzeUI(GetTeamMatchsBean teamMatchs) {

        List homeMatchs = teamMatchs.getHome_matchs();
        List guestMatchs = teamMatchs.getGuest_matchs();

        Column<String> columnA1 = new Column<>("日期", "match_time");
        Column<String> columnA2 = new Column<>("主场", "home_team_name");
        Column<String> columnA3 = new Column<>("客场", "guest_team_name");
        Column<String> columnA4 = new Column<>("主场得分", "home_team_score");
        Column<String> columnA5 = new Column<>("客场得分", "guest_team_score");
        Column<String> columnA6 = new Column<>("赛果", "match_result");
        // A null or empty list hides only this table; the combined check at the end decides the
        // outer layout.
        if (homeMatchs != null && homeMatchs.size() > 0) {
            final TableData tableData = new TableData<>(teamMatchs.getHome_team_name(), homeMatchs, columnA1, columnA2, columnA3, columnA4, columnA5, columnA6);
            tableHomeRecord.getConfig().setContentCellBackgroundFormat(backgroundFormat);
            tableHomeRecord.getConfig().setShowXSequence(false);//是否显示X轴序号
            tableHomeRecord.getConfig().setShowYSequence(false);//是否显示Y轴序号
            tableHomeRecord.setTableData(tableData);
        } else {
            tableHomeRecord.setVisibility(View.GONE);
        }


        Column<String> columnB1 = new Column<>("日期", "match_time");
        Column<String> columnB2 = new Column<>("主场", "home_team_name");
        Column<String> columnB3 = new Column<>("客场", "guest_team_name");
        Column<String> columnB4 = new Column<>("主场得分", "home_team_score");
        Column<String> columnB5 = new Column<>("客场得分", "guest_team_score");
        Column<String> columnB6 = new Column<>("赛果", "match_result");
        if (guestMatchs != null && guestMatchs.size() > 0) {
            final TableData tableData = new TableData<>(teamMatchs.getGuest_team_name(), guestMatchs, columnB1, columnB2, columnB3, columnB4, columnB5, columnB6);
            tableGuestRecord.getConfig().setContentCellBackgroundFormat(backgroundFormat);
            tableGuestRecord.getConfig().setShowXSequence(false);//是否显示X轴序号
            tableGuestRecord.getConfig().setShowYSequence(false);//是否显示Y轴序号
            tableGuestRecord.setTableData(tableData);
        } else {
            tableGuestRecord.setVisibility(View.GONE);
        }

        // Content is shown only when both lists have rows. For example, 5 home matches and 0 guest
        // matches show llEmplyData instead, even though the home table holds data; the handicap
        // tables play no part in this choice.
        if (homeMatchs != null && homeMatchs.size() != 0 && guestMatchs != null && guestMatchs.size() != 0) {
            llContent.setVisibility(View.VISIBLE);
            llEmplyData.setVisibility(View.GONE);
        } else {
            llContent.setVisibility(View.GONE);
            llEmplyData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reached through the generated binder's debounced listener; closes this screen.
     */
    @OnClick(R.id.tv_return)
    public void onViewClicked() {
        finish();
    }
}
