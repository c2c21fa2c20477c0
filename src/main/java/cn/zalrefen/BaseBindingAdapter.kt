/*
 * RecyclerView adapter base that creates each item's view binding by reflection instead of from a
 * layout id. For that reason it passes 0 as the layout. Subclasses supply the binding type as the
 * first type argument.
 */
package cn.zalrefen

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.chad.library.adapter.base.BaseQuickAdapter

import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

/**
 * @DESCRIPTION: 带有binding的recyclerview适配器
 */

abstract class BaseBindingAdapter<VB : ViewBinding, T> @JvmOverloads constructor(data: MutableList<T>? = null) :
    BaseQuickAdapter<T, VBViewHolder<VB>>(0, data) {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VBViewHolder<VB>{
        // Reads VB from the direct superclass, so only a direct subclass with a concrete binding
        // works, e.g. class A : BaseBindingAdapter<ItemABinding, Foo>(). A deeper subclass fails
        // this cast.
        val tvbClass: Class<VB> = (this::class.java.genericSuperclass as ParameterizedType)
            .actualTypeArguments[0] as Class<VB>
        val inflate: Method = tvbClass.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        // Calls the binding's static inflate(inflater, parent, false): the item takes its layout
        // params from parent but is attached by RecyclerView.
        val binding: VB = inflate.invoke(null, LayoutInflater.from(parent.context), parent, false) as VB
        return VBViewHolder(binding,binding.root)
    }

    override fun setData(index: Int, data: T) {
        super.setData(index, data)
    }
}
