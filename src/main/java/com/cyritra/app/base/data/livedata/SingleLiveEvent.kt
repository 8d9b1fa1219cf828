package com.cyritra.app.base.data.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/** LiveData for one-shot events: a value set is delivered once, not again to a later observer. */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    /** True from a set value until an observer has taken it. */
    val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, SwitchLambda(0, this, observer)::invoke)
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
