package android.support.v4.b;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's Fragment under the shrunk name android.support.v4.b.o that
 * the fragments extend. It is the served android.support.v4.app.Fragment, with its lifecycle
 * callbacks and helpers handed on to the short names.
 */
public class o extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        a(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        a(savedInstanceState);
    }

    @Override
    public void onDetach() {
        c();
    }

    @Override
    public void onResume() {
        d();
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void a(Context context) {
        super.onAttach(context);
    }

    public void a(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void c() {
        super.onDetach();
    }

    public void d() {
        super.onResume();
    }

    /** Called at the end of each onResume; nothing is left to do here. */
    public void t() {
    }

    public void g(Bundle args) {
        setArguments(args);
    }

    public Bundle h() {
        return getArguments();
    }

    public FragmentActivity i() {
        return getActivity();
    }

    public Context j() {
        return getContext();
    }

    public void a(Intent intent) {
        startActivity(intent);
    }
}
