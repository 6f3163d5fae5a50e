/*
 * Hosts the notes screen, with a button that opens the note editor and a search box that filters
 * notes as the user types. Each text change scans AppPrefs.noteDays and keeps the notes whose text
 * contains the query once both are lowercased and stripped of accents. It orders the hits by key
 * from highest to lowest and hands them to NotesListView; an empty query resets the list instead.
 * The tracker and the result map are static, so every instance shares them, and screen views are
 * reported only once newInstance has supplied a tracker.
 */
package com.solrelia.track.baby.calendar.ovulation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.text.Normalizer;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class NotesFragment extends Fragment {

    private OnNotesFragmentInteractionListener listener;

    protected static Tracker tracker;
    /**
     * Replaced on each non-empty search by a descending view over a TreeMap; clear() on that view
     * empties its backing map, so the next search starts from nothing either way.
     */
    public static Map<Integer, String> searchResults = new HashMap<>();

    EditText searchNotes;
    ImageView clearSearchButton;
    protected FloatingActionButton addNoteButton;

    public NotesFragment() {
    }

    /**
     * Stores the tracker in a static field rather than in the argument bundle, so each call
     * replaces it for every instance.
     */
    public static NotesFragment newInstance(Activity parentActivity, Tracker t) {
        NotesFragment fragment = new NotesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        tracker = t;

        return fragment;
    }

    /*
     * method to transform searched text to match with note text
     */
    public static String stripAccents(String s)
    {
        // Lowercasing comes first, then NFD splits accented letters into a base letter plus
        // combining marks, which the regex removes; for example "Été" becomes "été", then "ete",
        // so the query "ete" matches it.
        s = s.toLowerCase();
        s = Normalizer.normalize(s, Normalizer.Form.NFD);
        s = s.replaceAll("\\p{InCombiningDiacriticalMarks}+", "");

        return s;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_notes, container, false);

        addNoteButton = (FloatingActionButton) view.findViewById(R.id.add_note);
        addNoteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens UpdateNoteActivity without any extras.
                Intent intent = new Intent(getActivity(), UpdateNoteActivity.class);
                getActivity().startActivity(intent);
            }
        });

        searchNotes = (EditText)view.findViewById(R.id.searchNotes);
        clearSearchButton = (ImageView)view.findViewById(R.id.searchNotesClear);

        searchNotes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String searchedQuery = s.toString().trim();
                // Whitespace-only input counts as empty: the clear button is hidden, the results
                // are emptied and NotesListView.resetListViewAdapter takes over the list.
                if (searchedQuery.trim().length() == 0) {
                    clearSearchButton.setVisibility(View.INVISIBLE);
                    searchResults.clear();
                    NotesListView.resetListViewAdapter();

                } else {
                    clearSearchButton.setVisibility(View.VISIBLE);
                    searchResults.clear();

                    for (Map.Entry<Integer, String> e : AppPrefs.noteDays.entrySet()) {
                        // Substring match after accent stripping on both sides, so "cafe" finds
                        // "Café" and case is ignored.
                        if (stripAccents(e.getValue()).contains(stripAccents(searchedQuery))) {
                            searchResults.put(e.getKey(), e.getValue());
                        }
                    }
                    // Keys are yyyyMMdd integers, so descending key order puts the latest date
                    // first, e.g. 20150402 before 20150328.
                    searchResults = new TreeMap<>(searchResults).descendingMap();

                    // notify adaptor about changes and update list view with new listAdapter
                    NotesListView.setUpListViewAdapter(searchResults);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        // clearClickListener is an instance field initialised when the fragment is constructed, so
        // it already exists at this point.
        clearSearchButton.setOnClickListener(clearClickListener);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener interface; otherwise attaching fails at
        // once with a RuntimeException.
        if (context instanceof OnNotesFragmentInteractionListener) {
            listener = (OnNotesFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment that the system restores after the process ended has no tracker.
        if (tracker != null) {
            tracker.setScreenName("NotesFragment");
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    public interface OnNotesFragmentInteractionListener {
    }

    private View.OnClickListener clearClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.searchNotesClear:
                    // Emptying the text triggers onTextChanged with an empty query, which hides
                    // this button and resets the list, so nothing else is needed here.
                    searchNotes.setText("");
                    break;
            }
        }
    };

}
