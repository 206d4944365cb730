/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.appx.core.model;

public class InterestedPaymentModel {
}
