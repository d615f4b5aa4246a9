/*
 * Declares an empty marker interface that has no members to implement.
 */
package me.lannelor.data.model

interface ISearchModel
