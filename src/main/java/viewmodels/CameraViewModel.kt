/*
 * The results of NewMtCameraMaginActivity's photos: the first carries the saved photo's path.
 */
package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CameraViewModel : ViewModel() {
    val primaryLiveData: MutableLiveData<Any?>? = MutableLiveData()
    val secondaryLiveData: MutableLiveData<Any?>? = MutableLiveData()
}
