// Stand-in for androidx.lifecycle.MutableLiveData under the name the code imports, with the method name it calls.
package androidx.lifecycle;

public class e0_2 extends MutableLiveData<Object> {
    public e0_2() {
    }

    public e0_2(Object value) {
        super(value);
    }

    // k is postValue (a view model calls MutableLiveData.k from a background thread).
    public void k(Object value) {
        postValue(value);
    }
}
