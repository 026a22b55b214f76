/*
 * init picks a name and a six-value rule from the "code" extra, and every draw uses that rule.
 * showNumbers clears the row, then adds the red numbers and the blue ones, both drawn by pick. Any
 * code not listed falls to the default rule.
 */
package com.garlario.thlottery.activity.trendanalysis;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlario.thlottery.R;
import com.garlario.thlottery.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * 随机摇号: one random bet of the lottery in the "code" extra, red balls then blue ones; each tap
 * of the button draws a new one.
 */
public class RandomNumActivity extends BaseActivity {
    private final Random mRandom = new Random();
    private String mName;
    /** Red count, lowest, highest, then blue count, lowest, highest. */
    private int[] mRule;
    private LinearLayout llNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_random_num);
        // init must run before the title is set and before the first showNumbers, since both read
        // mName or mRule.
        init();
        findViewById(R.id.tv_return).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(mName + "随机摇号");
        llNumber = findViewById(R.id.ll_number);
        findViewById(R.id.btn_random).setOnClickListener(v -> showNumbers());
        showNumbers();
    }

    private void init() {
        switch (getIntent().getStringExtra("code")) {
            case "dlt":
                mName = "超级大乐透";
                mRule = new int[]{5, 1, 35, 2, 1, 12};
                break;
            case "fc3d":
                mName = "福彩3D";
                // A blue count of 0 makes pick return an empty list, so the digit games show no
                // blue balls.
                mRule = new int[]{3, 0, 9, 0, 0, 0};
                break;
            case "pl3":
                mName = "排列3";
                mRule = new int[]{3, 0, 9, 0, 0, 0};
                break;
            case "pl5":
                mName = "排列5";
                mRule = new int[]{5, 0, 9, 0, 0, 0};
                break;
            default:
                mName = "双色球";
                mRule = new int[]{6, 1, 33, 1, 1, 16};
                break;
        }
    }

    private void showNumbers() {
        llNumber.removeAllViews();
        addBalls(pick(mRule[0], mRule[1], mRule[2]), false);
        addBalls(pick(mRule[3], mRule[4], mRule[5]), true);
    }

    /**
     * count numbers from lowest to highest: distinct and sorted, but the digits of the 0-9 games
     * (one per place) may repeat and keep their order.
     */
    private List<String> pick(int count, int lowest, int highest) {
        List<Integer> numbers = new ArrayList<>();
        while (numbers.size() < count) {
            // nextInt(highest - lowest + 1) gives 0 to highest-lowest, so n runs from lowest to
            // highest inclusive; for example, 1 to 35 for the dlt front numbers.
            int n = lowest + mRandom.nextInt(highest - lowest + 1);
            // lowest == 0 marks the digit games, which allow repeats; for the others a duplicate
            // is dropped and drawn again, so count must not exceed highest-lowest+1 or the loop
            // never ends.
            if (lowest == 0 || !numbers.contains(n)) {
                numbers.add(n);
            }
        }
        // Digit games keep their draw order, since each digit stands for one place.
        if (lowest > 0) {
            Collections.sort(numbers);
        }
        List<String> out = new ArrayList<>();
        for (int n : numbers) {
            // Ball numbers get two digits, so 7 becomes "07"; digits stay single, so 7 stays "7".
            out.add(lowest == 0 ? String.valueOf(n) : String.format("%02d", n));
        }
        return out;
    }

    /**
     * Each number gets its own inflated item in the row; only blue ones change the background, and
     * the others keep the layout's.
     */
    private void addBalls(List<String> numbers, boolean blue) {
        for (String number : numbers) {
            View view = View.inflate(this, R.layout.item_lottery_number, null);
            TextView tvNumber = view.findViewById(R.id.tv_number);
            if (blue) {
                tvNumber.setBackgroundResource(R.drawable.shape_round_number_bg_blue);
            }
            tvNumber.setText(number);
            llNumber.addView(view);
        }
    }
}
