/*
 * Checks, under Robolectric, how SearchQueryModel builds a new model from its searchUrl and when
 * it reports a filter. The URL's parameters replace the copied fields, a field the URL lacks, such
 * as colors, comes back null, and the source model keeps its own values.
 */
package me.lannelor.data.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchQueryModelTest {

    @Test
    fun urlFiltersReplaceTheCopiedOnesAndLeaveTheModelAlone() {
        val model = SearchQueryModel(query = "shoe", city = "Tabriz", colors = "red",
            searchUrl = "https://x.example/search2/?query=bag&category_id=7&category_name=Bags&price_gte=100&price_lte=&city=Tehran")
        val parsed = model.urlToSearchQueryModel()
        assertEquals("bag", parsed.query)
        assertEquals(7, parsed.categoryId)
        assertEquals("Bags", parsed.categoryName)
        assertEquals(100L, parsed.priceGte)
        // An empty price_lte= value parses to null, not zero.
        assertNull(parsed.priceLte)
        assertEquals("Tehran", parsed.city)
        assertNull(parsed.colors)
        assertEquals("shoe", model.query)
        assertEquals("Tabriz", model.city)
    }

    @Test
    fun blankUrlGivesAPlainCopy() {
        // A URL of only a space counts as blank, so every field, priceLte included, is copied
        // unchanged.
        val parsed = SearchQueryModel(query = "q", priceLte = 5L, searchUrl = " ").urlToSearchQueryModel()
        assertEquals("q", parsed.query)
        assertEquals(5L, parsed.priceLte)
    }

    @Test
    fun categoryCountsAsAFilterOnlyWithItsName() {
        assertFalse(SearchQueryModel(categoryId = 3).hasFilter())
        assertTrue(SearchQueryModel(categoryId = 3, categoryName = "Bags").hasFilter())
        assertTrue(SearchQueryModel(city = "Tehran").hasFilter())
    }
}
