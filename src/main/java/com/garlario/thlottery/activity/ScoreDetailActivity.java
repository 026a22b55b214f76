/*
 * Shows the detail page for one match, whose id comes from the launching intent. onCreate sets the
 * layout, reads the id and builds the striped cell background. It then sends two independent GET
 * requests. One response fills the header with league, time, score, team logos, names and ranks.
 * The other fills the home and guest record tables and the list of description lines. The
 * responses may arrive in either order because each writes only its own views.
 */
package com.garlario.thlottery.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;
import com.bin.david.form.data.table.TableData;
import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.ScoreHisDescAdapter;
import com.garlario.thlottery.base.BaseActivity;
import com.garlario.thlottery.helper.JsonCallback;
import com.garlario.thlottery.model.score.GetMatchBean;
import com.garlario.thlottery.model.score.GetTeamMatchsBean;
import com.garlario.thlottery.model.score.ScoreAnalyzeVO;
import com.garlario.thlottery.model.score.ScoreDetailHeadVO;
import com.garlario.thlottery.util.ImageLoaderManager;
import com.garlario.thlottery.widget.IconTextView;
import com.garlario.thlottery.widget.RoundImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 比分详情页面
 */

public class ScoreDetailActivity extends BaseActivity {


    /**
     * Filled in by the generated ScoreDetailActivity$$ViewBinder and set back to null by its
     * unbind.
     */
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
    @Bind(R.id.table_contrast)
    SmartTable tableContrast;
    @Bind(R.id.table_home_record)
    SmartTable tableHomeRecord;
    @Bind(R.id.table_guest_record)
    SmartTable tableGuestRecord;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.ll_emply_data)
    LinearLayout llEmplyData;
    @Bind(R.id.rv_gis_desc)
    RecyclerView rvGisDesc;
    @Bind(R.id.tv_his_des)
    TextView tvHisDes;
    /**
     * One instance is shared by both record tables so they get identical row striping. It is built
     * in initView and read in setAnalyzeUI.
     */
    private BaseCellBackgroundFormat<CellInfo> backgroundFormat;
    /**
     * Sent as the match_id parameter on both requests.
     */
    private String matchId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_detail);
        // init must run before initData so matchId is set when the requests are built. initView
        // must also run first so backgroundFormat exists before any analysis response reaches
        // setAnalyzeUI.
        init();
        initView();
        initData();
    }

    private void initView() {

        // The anonymous class keeps a reference to the activity, which it needs to resolve the
        // colour resource.
        backgroundFormat = new BaseCellBackgroundFormat<CellInfo>() {
            @Override
            public int getBackGroundColor(CellInfo cellInfo) {
                // Shades rows 0, 2, 4 and so on with content_bg. Odd rows stay transparent.
                if (cellInfo.row % 2 == 0) {
                    return ContextCompat.getColor(ScoreDetailActivity.this, R.color.content_bg);
                }
                return Color.TRANSPARENT;
            }
        };
    }

    private void init() {
        // The key must match the extra name used by whichever screen starts this activity.
        matchId = getIntent().getStringExtra("match_id");
    }

    @OnClick(R.id.tv_return)
    public void onViewClicked() {
        // Closes the page and returns to the screen that opened it.
        finish();
    }


    private void initData() {

        // Header request: the body's get_match object is handed straight to setHeadUI.
        OkGo.<ScoreDetailHeadVO>get("https://api.scores.example/app-web/api/match/get_match")
                .params("match_id",matchId)
                .execute(new JsonCallback<ScoreDetailHeadVO>() {
                    @Override
                    public void onSuccess(Response<ScoreDetailHeadVO> response) {
                        ScoreDetailHeadVO vo=response.body();
                        GetMatchBean getMatchBean = vo.getGet_match();
                        setHeadUI(getMatchBean);
                    }
                });

        // Sent right after the header request without waiting for it; the body's get_team_matchs
        // object drives setAnalyzeUI.
        OkGo.<ScoreAnalyzeVO>get("https://api.scores.example/app-web/api/match/get_team_matchs")
                .params("match_id",matchId)
                .execute(new JsonCallback<ScoreAnalyzeVO>() {
                    @Override
                    public void onSuccess(Response<ScoreAnalyzeVO> response) {
                        ScoreAnalyzeVO scoreAnalyzeVO = response.body();
                        GetTeamMatchsBean getTeamMatchsBean = scoreAnalyzeVO.getGet_team_matchs();
                        setAnalyzeUI(getTeamMatchsBean);
                    }
                });
    }

    /**
     * 填充header
     * @param getMatchBean
     */
    private void setHeadUI(GetMatchBean getMatchBean) {
        tvLeagueName.setText(getMatchBean.getLeague_name());
        tvTime.setText(getMatchBean.getMatch_time());
        // Both the large score line and the small rank line are in home : guest order. For
        // example, a home score of 2 and a guest score of 1 show as 2 : 1.
        tvScore.setText(getMatchBean.getHome_team_score()+" : "+getMatchBean.getGuest_team_score());
        tvScoreSmall.setText(getMatchBean.getHome_team_rank()+" : "+getMatchBean.getGuest_team_rank());
        // The left image, name and rank belong to the home team; the right ones belong to the
        // guest team.
        ImageLoaderManager.LoadImage(this,getMatchBean.getHome_team_logo(),ivGroup1);
        ImageLoaderManager.LoadImage(this,getMatchBean.getGuest_team_logo(),ivGroup2);
        // Concatenating with "" turns each getter's value into text before setText.
        tvGroup1Name.setText(""+getMatchBean.getHome_team_name());
        tvGroup2Name.setText(""+getMatchBean.getGuest_team_name());
        tvHomeRank.setText(""+getMatchBean.getHome_rank_name());
        tvGuestRank.setText(""+getMatchBean.getGuest_rank_name());
    }

    /**
     * 填充analyze
     * @param getTeamMatchsBean
     */
    private void setAnalyzeUI(GetTeamMatchsBean getTeamMatchsBean) {
        getTeamMatchsBean.getHistory_matchs();
        // Raw lists go to SmartTable unchanged, so each row object must carry the fields named by
        // the columns below.
        List home_matchs = getTeamMatchsBean.getHome_matchs();
        List guest_matchs = getTeamMatchsBean.getGuest_matchs();
        List<String> his_desc = getTeamMatchsBean.getHis_desc();

        //主队数据设置
        Column<String> column = new Column<>("日期", "match_time");
        // Each Column pairs a header title with the name of the field read from every row. The six
        // columns are date, home team, guest team, home score, guest score and result.
        Column<String> column1 = new Column<>("主场", "home_team_name");
        Column<String> column2 = new Column<>("客场", "guest_team_name");
        Column<String> column3 = new Column<>("主场得分", "home_team_score");
        Column<String> column4 = new Column<>("客场得分", "guest_team_score");
        Column<String> column5 = new Column<>("赛果", "match_result");
        // A table is filled only when its list has at least one row. Otherwise the whole table
        // view is hidden rather than shown empty.
        if (home_matchs!=null&&home_matchs.size()>0) {
            // The home team's name becomes the table title.
            TableData tableData1 = new TableData<>(getTeamMatchsBean.getHome_team_name(), home_matchs, column, column1, column2, column3, column4, column5);
            tableHomeRecord.getConfig().setContentCellBackgroundFormat(backgroundFormat);
            // Turns off the sequence headers on both axes, so only the titled columns are drawn.
            tableHomeRecord.getConfig().setShowXSequence(false);
            tableHomeRecord.getConfig().setShowYSequence(false);
            tableHomeRecord.setTableData(tableData1);
        }else{
            tableHomeRecord.setVisibility(View.GONE);
        }
        //客队数据设置
        Column<String> column6 = new Column<>("日期", "match_time");
        // The guest table gets its own Column objects, reading the same six fields.
        Column<String> column7 = new Column<>("主场", "home_team_name");
        Column<String> column8 = new Column<>("客场", "guest_team_name");
        Column<String> column9 = new Column<>("主场得分", "home_team_score");
        Column<String> column10 = new Column<>("客场得分", "guest_team_score");
        Column<String> column11 = new Column<>("赛果", "match_result");
        if (guest_matchs!=null&&guest_matchs.size()>0) {
        TableData tableData2 = new TableData<>(getTeamMatchsBean.getGuest_team_name(), guest_matchs, column6, column7, column8, column9, column10, column11);
            tableGuestRecord.getConfig().setContentCellBackgroundFormat(backgroundFormat);
            tableGuestRecord.getConfig().setShowXSequence(false);
            tableGuestRecord.getConfig().setShowYSequence(false);
            tableGuestRecord.setTableData(tableData2);
        }else{
            tableGuestRecord.setVisibility(View.GONE);
        }

        //数据判断UI显示
        if ((home_matchs==null || home_matchs.size()==0)
                && (guest_matchs==null || guest_matchs.size()==0)
                && (his_desc==null || his_desc.size()==0)){
            llContent.setVisibility(View.GONE);
            llEmplyData.setVisibility(View.VISIBLE);
        }else{
            llContent.setVisibility(View.VISIBLE);
            llEmplyData.setVisibility(View.GONE);
        }

        //显示统计内容
        if (his_desc==null || his_desc.size()==0){
            rvGisDesc.setVisibility(View.GONE);
            tvHisDes.setVisibility(View.GONE);
        }else{
            rvGisDesc.setVisibility(View.VISIBLE);
            tvHisDes.setVisibility(View.VISIBLE);
            // A new adapter over his_desc is set each time this method runs.
            ScoreHisDescAdapter descAdapter=new ScoreHisDescAdapter(his_desc);
            rvGisDesc.setAdapter(descAdapter);
        }
    }
}
