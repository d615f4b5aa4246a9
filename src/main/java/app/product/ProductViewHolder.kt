/*
 * Pairs a ScrollAnimationListener with a ProductFragmentBinding, exposed as binding.
 */
package app.product

import app.binding.ProductFragmentBinding
import app.feed.ScrollAnimationListener

class ProductViewHolder(val binding: ProductFragmentBinding) : ScrollAnimationListener()
