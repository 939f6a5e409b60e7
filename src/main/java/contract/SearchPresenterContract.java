package contract;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

/** The search screen's presenter as the screen calls it. */
public interface SearchPresenterContract {
    /** Records a submitted query in the history. */
    void search(String query);

    /** The catalogue entries matching a query. */
    ArrayList findMatches(String query);

    /** Delivers the search history once read. */
    MutableLiveData getResults();
}
