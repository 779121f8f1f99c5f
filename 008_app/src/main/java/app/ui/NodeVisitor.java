/*
 * Declares one visit method for each kind of syntax-tree node, 101 in all, and extends
 * ResultVisitor so one implementation can walk a tree and build a result of type T. Most methods
 * return T. Nine return void, so their nodes yield no result through this interface and can only
 * be handled for side effects. Each method has its own name rather than being an overload, so the
 * caller selects the handler by name. Numbered variants such as IfNode and IfNode2 are separate
 * types that need separate handling.
 */
package app.ui;

/**
 * Every method here is abstract, so adding a node type means adding a method and implementing it
 * in every visitor.
 */
public interface NodeVisitor<T> extends ResultVisitor<T> {
	T visitAndNode(AndNode node);
	T visitParameterNode(ParameterNode node);
	T visitTreeNode60(TreeNode60 node);
	T visitMemberNode(MemberNode node);
	T visitObjectNode(ObjectNode node);
	T visitArrayNode(ArrayNode node);
	T visitUnaryNode(UnaryNode unaryNode);
	T visitTreeNode63(TreeNode63 node);
	T visitListNode3(ListNode3 node);
	T visitIfNode(IfNode ifNode);
	T visitTreeNode24(TreeNode24 node);
	T visitArrowNode(ArrowNode arrowNode);
	T visitRestNode(RestNode node);
	T visitClauseNode(ClauseNode clauseNode);
	T visitTreeNode10(TreeNode10 node);
	T visitTreeNode54(TreeNode54 node);
	T visitIdentifierNode(IdentifierNode identifierNode);
	T visitNotNode(NotNode notNode);
	/**
	 * This method returns void, so a visitor that builds values must record the outcome of a call
	 * node somewhere else; nothing flows back from here.
	 */
	void visitCallNode(CallNode callNode);
	T visitWithNode(WithNode withNode);
	T visitTemplateNode(TemplateNode node);
	T visitLiteralNode(LiteralNode literalNode);
	T visitTryNode(TryNode tryNode);
	T visitTypeofNode(TypeofNode typeofNode);
	T visitLabelNode2(LabelNode2 node);
	T visitLabelNode3(LabelNode3 node);
	T visitStringNode(StringNode stringNode);
	T visitEmptyNode(EmptyNode emptyNode);
	void visitCastNode3(CastNode3 node);
	void visitTreeNode61(TreeNode61 node);
	T visitThisNode(ThisNode thisNode);
	T visitTreeNode23(TreeNode23 node);
	T visitTreeNode46(TreeNode46 node);
	T visitForNode(ForNode forNode);
	T visitTreeNode52(TreeNode52 node);
	T visitCommentNode(CommentNode node);
	T visitDeleteNode(DeleteNode deleteNode);
	T visitPropertyNode(PropertyNode propertyNode);
	T visitFieldNode(FieldNode fieldNode);
	T visitSpreadNode(SpreadNode spreadNode);
	T visitChainNode(ChainNode chainNode);
	T visitReturnNode(ReturnNode returnNode);
	T visitRootNode2(RootNode2 node);
	T visitSuperNode(SuperNode superNode);
	T visitDoWhileNode(DoWhileNode doWhileNode);
	T visitModuleNode(ModuleNode moduleNode);
	T visitAssignNode(AssignNode assignNode);
	T visitExpressionNode(ExpressionNode expressionNode);
	T visitExportDefaultNode(ExportDefaultNode exportDefaultNode);
	T visitSwitchNode3(SwitchNode3 node);
	T visitTaggedTemplateNode(TaggedTemplateNode taggedTemplateNode);
	T visitComputedMemberNode(ComputedMemberNode computedMemberNode);
	T visitDefaultNode(DefaultNode defaultNode);
	T visitContinueNode(ContinueNode continueNode);
	T visitTreeNode16(TreeNode16 node);
	T visitSequenceNode(SequenceNode sequenceNode);
	T visitReturnNode2(ReturnNode2 node);
	T visitThrowNode(ThrowNode node);
	T visitObjectPatternNode(ObjectPatternNode node);
	T visitTreeNode28(TreeNode28 node);
	T visitOrNode(OrNode orNode);
	T visitThrowNode2(ThrowNode2 node);
	T visitIndexNode2(IndexNode2 indexNode2);
	T visitNewTargetNode(NewTargetNode newTargetNode);
	T visitMethodNode(MethodNode methodNode);
	T visitImportNode(ImportNode node);
	T visitSliceNode(SliceNode sliceNode);
	T visitOptionalNode(OptionalNode node);
	T visitArrayPatternNode(ArrayPatternNode node);
	T visitXorNode(XorNode xorNode);
	T visitBreakNode2(BreakNode2 node);
	T visitNewNode(NewNode newNode);
	T visitDebuggerNode(DebuggerNode debuggerNode);
	T visitConditionalNode(ConditionalNode conditionalNode);
	T visitSetterNode(SetterNode setterNode);
	T visitSwitchNode4(SwitchNode4 node);
	T visitAwaitNode(AwaitNode awaitNode);
	void visitExportNode(ExportNode exportNode);
	T visitStringLiteralNode(StringLiteralNode literalNode);
	T visitCastNode2(CastNode2 node);
	T visitVoidNode(VoidNode voidNode);
	/**
	 * WhileNode2 returns void while WhileNode returns T, so result-building visitors must treat
	 * the two loop forms differently.
	 */
	void visitWhileNode2(WhileNode2 node);
	T visitBreakNode(BreakNode breakNode);
	/**
	 * Binary nodes also return nothing, as do RegexNode, GetterNode, ExportNode, CastNode3,
	 * TreeNode12 and TreeNode61.
	 */
	void visitBinaryNode(BinaryNode binaryNode);
	void visitRegexNode(RegexNode regexNode);
	T visitClassNode(ClassNode node);
	T visitWhileNode(WhileNode whileNode);
	void visitGetterNode(GetterNode getterNode);
	T visitYieldNode(YieldNode yieldNode);
	T visitTreeNode6(TreeNode6 node);
	T visitImportMetaNode(ImportMetaNode importMetaNode);
	T visitFunctionNode(FunctionNode functionNode);
	T visitIfNode2(IfNode2 node);
	T visitSwitchCaseNode(SwitchCaseNode switchCaseNode);
	T visitForInNode(ForInNode forInNode);
	T visitTreeNode47(TreeNode47 node);
	void visitTreeNode12(TreeNode12 node);
	T visitListNode4(ListNode4 node);
	T visitTreeNode30(TreeNode30 node);
	T visitTreeNode11(TreeNode11 node);
	T visitPostfixNode(PostfixNode node);
}
