package core.base.mvvm;

import androidx.lifecycle.MutableLiveData;

/** Live data holder a view model publishes each result through. */
public class ResultLiveData<T> extends MutableLiveData<T> {
}
