package com.garlario.thlottery.fragment;

import android.support.v4.app.Fragment;

/**
 * The type of MainActivity's unused mOcrFragment field; no page of the app creates it.
 */
public class OcrFragment extends Fragment {
}
