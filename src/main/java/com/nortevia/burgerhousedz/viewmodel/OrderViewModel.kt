/*
 * Holds the order state the UI observes: the cart as a list of CartLine and the taco being built,
 * each exposed read-only as a StateFlow. Every mutation replaces the whole value with the result
 * of a Cart or TacoBuilder call on the current value. The total is derived from the cart flow
 * rather than stored. Taco edits change only the config until addBuiltTaco puts it in the cart.
 */
package com.nortevia.burgerhousedz.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.nortevia.burgerhousedz.domain.Cart
import com.nortevia.burgerhousedz.domain.TacoBuilder
import com.nortevia.burgerhousedz.model.BoxDeal
import com.nortevia.burgerhousedz.model.CartLine
import com.nortevia.burgerhousedz.model.Dish
import com.nortevia.burgerhousedz.model.TacoConfig
import com.nortevia.burgerhousedz.model.TacoSize

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class OrderViewModel : ViewModel() {

    private val _cart = MutableStateFlow<List<CartLine>>(emptyList())
    val cart: StateFlow<List<CartLine>> = _cart.asStateFlow()

    private val _tacoConfig = MutableStateFlow(TacoBuilder.initial())
    val tacoConfig: StateFlow<TacoConfig> = _tacoConfig.asStateFlow()

    /**
     * Eagerly collects in viewModelScope even with no subscribers, so the total stays current; it
     * reads 0 until the first mapping runs.
     */
    val cartTotal: StateFlow<Int> = cart.map { Cart.total(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    fun addDish(dish: Dish) {
        // The "dish:" and "box:" prefixes keep a dish and a box with the same id from sharing a
        // key.
        _cart.value = Cart.add(_cart.value, CartLine("dish:${dish.id}", dish.name, dish.price, 1))
    }

    fun addBox(box: BoxDeal) {
        _cart.value = Cart.add(
            _cart.value,
            CartLine("box:${box.id}", "${box.name} (${box.items.joinToString(" · ")})", box.price, 1),
        )
    }

    /**
     * The builder is not reset here; call resetTaco to start over.
     */
    fun addBuiltTaco(config: TacoConfig) {
        _cart.value = Cart.add(
            _cart.value,
            CartLine(
                key = "taco:${config.size.name}:${meatsKey(config)}:${config.sauces.joinToString(",")}:${config.extras.joinToString(",")}",
                label = TacoBuilder.description(config),
                unitPriceDinars = TacoBuilder.total(config),
                quantity = 1,
            ),
        )
    }

    fun setQuantity(key: String, quantity: Int) {
        _cart.value = Cart.setQuantity(_cart.value, key, quantity)
    }

    fun clearCart() {
        _cart.value = emptyList()
    }

    fun selectSize(size: TacoSize) { _tacoConfig.value = TacoBuilder.selectSize(_tacoConfig.value, size) }
    fun toggleMeat(name: String) { _tacoConfig.value = TacoBuilder.toggleMeat(_tacoConfig.value, name) }
    fun toggleSauce(name: String) { _tacoConfig.value = TacoBuilder.toggleSauce(_tacoConfig.value, name) }
    fun toggleExtra(name: String) { _tacoConfig.value = TacoBuilder.toggleExtra(_tacoConfig.value, name) }
    fun resetTaco() { _tacoConfig.value = TacoBuilder.initial() }

    private fun meatsKey(config: TacoConfig) = config.meats.joinToString(",")
}
