/*
 * Empty class with no members, holding no state or behavior.
 */
package com.example.lejiaxueche;

public class DataBindingInfo
{
}
