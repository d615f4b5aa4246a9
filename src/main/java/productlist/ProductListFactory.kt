package productlist

import paging.UserProductsPagingSourceFactory

/**
 * The product lists' factory that the component graph hands to the product and shop screens.
 */
interface ProductListFactory : UserProductsPagingSourceFactory
