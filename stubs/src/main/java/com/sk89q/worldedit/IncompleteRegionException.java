// Stand-in for WorldEdit's exception for a selection without both points.
package com.sk89q.worldedit;

public class IncompleteRegionException extends Exception {
}
