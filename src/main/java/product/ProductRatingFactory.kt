package product

/**
 * The product screen's rating factory, handed in by the component graph.
 */
interface ProductRatingFactory
