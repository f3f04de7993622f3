// Stand-in for WorldEdit's exception for an edit past its block limit.
package com.sk89q.worldedit;

public class MaxChangedBlocksException extends Exception {
}
